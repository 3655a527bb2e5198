/*
 * Draws each unit option as a single-choice chip: a checked item shows white text on a green
 * background, and an unchecked one shows dark text on white. Tapping a chip clears the check flag
 * on every adapter item, checks the tapped one, redraws the whole list and then reports the tap to
 * the listener. After a tap, exactly one item is checked.
 */
package com.peltevex.goods.goods.ui.binder;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;

import java.util.ArrayList;

/**
 * <pre>
 * Description: 货源单位的binder
 * </pre>
 */

public class UnitBinder extends BaseItemBinder<OptionItem> {

    private OnBinderItemClickListener<OptionItem> clickListener;

    public UnitBinder(OnBinderItemClickListener<OptionItem> clickListener) {
        super(R.layout.item_unit);
        this.clickListener = clickListener;
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull final OptionItem item) {
        holder.setText(R.id.tv_unit, item.getName());
        final TextView tv_unit = holder.getView(R.id.tv_unit);

        if (item.isCheck()) {
            tv_unit.setTextColor(Color.parseColor("#ffffff"));
            tv_unit.setBackgroundResource(R.drawable.shape_bg_green_r4);

        } else {
            tv_unit.setTextColor(mContext.getResources().getColor(R.color.root_black));
            tv_unit.setBackgroundResource(R.drawable.shape_bg_white_r4);
        }

        tv_unit.setOnClickListener(v -> {
            setAllNoCheck();
            item.setCheck(true);
            // The position is read when the click happens, not at bind time, so it matches the
            // item's current place in the adapter.
            int position = holder.getAdapterPosition();
            UnitBinder.this.getAdapter().notifyDataSetChanged();
            clickListener.onItemClick(v, position, item);
        });
    }

    /**
     * <pre>
     * Description:重置为不选中状态
     * </pre>
     */
    public void setAllNoCheck() {
        // The double cast through the raw ArrayList bypasses generic checks. Every adapter item is
        // read as an OptionItem, so the list must hold only OptionItems.
        for (OptionItem item : (ArrayList<OptionItem>) (ArrayList) getAdapter().getItems()) {
            item.setCheck(false);
        }
    }

}
