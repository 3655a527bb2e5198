/*
 * Renders the add-order row in a multi-type list. The item's click flag decides whether the row
 * container is enabled and whether the icon and label use the green or the gray style. The
 * listener given to the constructor is attached to the row on every bind, whatever the flag. A
 * disabled row gets no click callbacks from taps, so the enabled state alone controls whether the
 * listener can fire.
 */
package com.peltevex.goods.goods.ui.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.AddOrderItem;

public class AddOrderBinder extends BaseItemBinder<AddOrderItem> {

    private View.OnClickListener listener;

    public AddOrderBinder(View.OnClickListener listener) {
        super(R.layout.item_add_order);
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, AddOrderItem item) {
        LinearLayout ll_add = holder.getView(R.id.ll_add);
        ImageView ivAdd = holder.getView(R.id.iv_add);
        TextView tvAdd = holder.getView(R.id.tv_add);
        if (item.isClick()) {
            ll_add.setEnabled(true);
            ivAdd.setImageResource(R.mipmap.ic_add_green);
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.root_green));
        } else {
            ll_add.setEnabled(false);
            ivAdd.setImageResource(R.mipmap.ic_add_gray_small);
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.hint_cccccc));
        }

        // The same listener instance is shared by every row, so it must tell rows apart through
        // the View it receives if it needs to.
        ll_add.setOnClickListener(listener);
    }
}
