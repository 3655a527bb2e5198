/*
 * Single-choice payment-type chips: checked chips are green with rounded corners, the rest gray. A
 * tap is ignored when the user state is confirmed or when no listener was supplied. Otherwise
 * every item in the adapter list is unchecked, the tapped one is checked, the list is redrawn, and
 * the listener gets the position and the item.
 */
package com.peltevex.goods.goods.ui.binder;

import android.graphics.Color;
import android.widget.TextView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;

import java.util.ArrayList;

public class PayTypeBinder extends BaseItemBinder<OptionItem> {

    private OnBinderItemClickListener<OptionItem> clickListener;

    public PayTypeBinder(OnBinderItemClickListener<OptionItem> clickListener) {
        super(R.layout.item_pay_type);
        this.clickListener = clickListener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, OptionItem item) {
        holder.setText(R.id.tv_name, item.getName());
        TextView tvName = holder.getView(R.id.tv_name);
        if (item.isCheck()) {
            tvName.setTextColor(Color.WHITE);
            tvName.setBackgroundResource(R.drawable.shape_bg_green_r2);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.root_black));
            tvName.setBackgroundResource(R.drawable.shape_bg_gray_f0_r2);
        }
        tvName.setOnClickListener(v -> {

            // No extra flag is needed here: once the user state is confirmed, the pay type cannot
            // be changed from this list at all.
            if (CMemoryData.getUserState().getIsconfirm()) {
                return;
            }

            if (clickListener != null) {
                setAllNoCheck();
                item.setCheck(true);
                // The position is read before notifyDataSetChanged, because after that call
                // getAdapterPosition returns NO_POSITION until relayout.
                int position = holder.getAdapterPosition();
                getAdapter().notifyDataSetChanged();
                clickListener.onItemClick(v, position, item);
            }
        });
    }

    /**
     * The cast requires the adapter's items to be an ArrayList. This method only clears flags, and
     * the tap handler redraws right after it.
     */
    public void setAllNoCheck() {
        ArrayList<OptionItem> items = (ArrayList<OptionItem>) getAdapter().getItems();
        for (OptionItem item : items) {
            item.setCheck(false);
        }
    }
}
