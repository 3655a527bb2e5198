/*
 * Single-choice list of pickup hour slots. The checked slot shows green text and a check mark, the
 * others black text with the mark hidden. A tap on the row clears every item's flag, checks the
 * tapped one, redraws, and reports to the listener. The listener type accepts PickUpTimeItem or
 * any supertype, so one handler typed on a base class can serve this list.
 */
package com.peltevex.goods.goods.ui.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.PickUpTimeItem;

import java.util.ArrayList;

public class PickUpTimeHourBinder extends BaseItemBinder<PickUpTimeItem> {

    private OnBinderItemClickListener<? super PickUpTimeItem> clickListener;

    public PickUpTimeHourBinder(OnBinderItemClickListener<? super PickUpTimeItem> clickListener) {
        super(R.layout.item_pick_up_hour);
        this.clickListener = clickListener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, PickUpTimeItem item) {
        holder.setText(R.id.tv_name, item.getName());
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivCheck = holder.getView(R.id.iv_check);
        if (item.isCheck()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.root_green));
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.root_black));
            ivCheck.setVisibility(View.GONE);
        }
        // The whole ll_hour row takes the tap, not just the text, so a tap on the check-mark area
        // also selects the slot.
        holder.getView(R.id.ll_hour).setOnClickListener(v -> {
            setAllNoCheck();
            item.setCheck(true);
            // The position is read before notifyDataSetChanged, because afterwards
            // getAdapterPosition returns NO_POSITION until relayout.
            int position = holder.getAdapterPosition();
            getAdapter().notifyDataSetChanged();

            clickListener.onItemClick(v, position, item);
        });
    }

    /**
     * The cast requires the adapter's items to be an ArrayList of PickUpTimeItem. This method only
     * clears flags, and the tap handler redraws.
     */
    public void setAllNoCheck() {
        ArrayList<PickUpTimeItem> items = (ArrayList<PickUpTimeItem>) getAdapter().getItems();
        for (PickUpTimeItem item : items) {
            item.setCheck(false);
        }
    }
}
