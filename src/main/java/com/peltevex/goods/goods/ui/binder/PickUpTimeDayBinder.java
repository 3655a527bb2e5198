/*
 * Single-choice list of pickup days. The checked day shows green text on white, the others black
 * text on light gray. A tap unchecks every item in the adapter's list, checks the tapped one,
 * redraws every row, and passes the position and item to the listener. The listener is called
 * without a null check, so one must be supplied.
 */
package com.peltevex.goods.goods.ui.binder;

import android.graphics.Color;
import android.widget.TextView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;

import java.util.ArrayList;

public class PickUpTimeDayBinder extends BaseItemBinder<OptionItem> {

    private OnBinderItemClickListener<OptionItem> clickListener;

    public PickUpTimeDayBinder(OnBinderItemClickListener<OptionItem> clickListener) {
        super(R.layout.item_pick_up_day);
        this.clickListener = clickListener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, OptionItem item) {
        holder.setText(R.id.tv_name, item.getName());
        TextView tvName = holder.getView(R.id.tv_name);
        if (item.isCheck()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.root_green));
            tvName.setBackgroundColor(Color.WHITE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.root_black));
            tvName.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray_f7));
        }
        tvName.setOnClickListener(v -> {
            setAllNoCheck();
            item.setCheck(true);
            // The position is captured before notifyDataSetChanged, because after that call
            // getAdapterPosition returns NO_POSITION until the next layout pass.
            int position = holder.getAdapterPosition();
            getAdapter().notifyDataSetChanged();

            clickListener.onItemClick(v, position, item);
        });
    }

    /**
     * The cast requires the adapter's items to be an ArrayList. Flags are cleared in place, and
     * the caller redraws.
     */
    public void setAllNoCheck() {
        ArrayList<OptionItem> items = (ArrayList<OptionItem>) getAdapter().getItems();
        for (OptionItem item : items) {
            item.setCheck(false);
        }
    }
}
