/*
 * Single-choice option chips. Each bind styles the chip from the item's check flag. A tap clears
 * the flag on every item in the adapter list, checks the tapped item, redraws the whole list and
 * reports the choice. Two flags set after construction change this: isTax swaps the checked style
 * to a green border with green text, and isSelectPayType combined with a confirmed user state
 * makes taps do nothing.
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

public class OptionBinder extends BaseItemBinder<OptionItem> {

    private OnBinderItemClickListener<OptionItem> clickListener;
    private boolean isTax = false;
    private boolean isSelectPayType = false;

    public OptionBinder(OnBinderItemClickListener<OptionItem> clickListener) {
        super(R.layout.item_option);
        this.clickListener = clickListener;
    }

    public void setTax(boolean tax) {
        isTax = tax;
    }

    public void setSelectPayType(boolean selectPayType) {
        isSelectPayType = selectPayType;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, OptionItem item) {
        holder.setText(R.id.tv_name, item.getName());
        TextView tvName = holder.getView(R.id.tv_name);
        if (item.isCheck()) {
            if (isTax) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.root_green));
                tvName.setBackgroundResource(R.drawable.shape_bg_border_green);
            } else {
                tvName.setTextColor(Color.WHITE);
                tvName.setBackgroundColor(mContext.getResources().getColor(R.color.root_green));
            }
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.root_black));
            tvName.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray_f0));
        }
        tvName.setOnClickListener(v -> {
            // Taps are blocked only when both conditions hold. Without isSelectPayType, a
            // confirmed user can still change the option.
            if (CMemoryData.getUserState().getIsconfirm() && isSelectPayType) {
                return;
            }

            setAllNoCheck();
            item.setCheck(true);
            // The position is read before notifyDataSetChanged, because after that call
            // getAdapterPosition returns NO_POSITION until the next layout pass.
            int position = holder.getAdapterPosition();
            getAdapter().notifyDataSetChanged();

            clickListener.onItemClick(v, position, item);
        });
    }

    /**
     * The cast requires the adapter's items to be an ArrayList. This method only clears flags in
     * place, so callers must redraw afterwards.
     */
    public void setAllNoCheck() {
        ArrayList<OptionItem> items = (ArrayList<OptionItem>) getAdapter().getItems();
        for (OptionItem item : items) {
            item.setCheck(false);
        }
    }
}
