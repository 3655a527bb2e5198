/*
 * Renders one pending goods release in a batch list, reading everything from the item's
 * ReleaseGoodsParam: route cities, a cargo summary line, the transport fee and a hosting badge.
 * The row sits in a SwipeMenuLayout. Its delete button asks for confirmation in a dialog, closes
 * the menu, and then removes the item from the adapter's own list. A tap on the row body reports
 * the position and the item to the listener.
 */
package com.peltevex.goods.goods.ui.binder;

import android.view.View;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.goods.model.param.ReleaseGoodsParam;
import com.belnofen.common.utils.DelayUtils;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.common.view.widget.SwipeMenuLayout;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.ReleaseGoodsItem;

public class BatchOrderBinder extends BaseItemBinder<ReleaseGoodsItem> {

    private OnBinderItemClickListener<ReleaseGoodsItem> listener;

    public BatchOrderBinder(OnBinderItemClickListener<ReleaseGoodsItem> listener) {
        super(R.layout.item_batch_order);
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, ReleaseGoodsItem item) {
        ReleaseGoodsParam bean = item.getParam();
        holder.setText(R.id.tv_city_start, bean.getSender().getSecondAddress());
        holder.setText(R.id.tv_city_end, bean.getReceiver().getSecondAddress());
        // Quantity type "1" means a range and shows as min~max, so min 10 and max 20 give "10~20".
        // Any other type shows the max alone.
        String goodsSize = bean.getQuantity_type().equals("1") ? bean.getQuantity_min() + "~" + bean.getQuantity_max() : bean.getQuantity_max();
        // The literal text "null" is stripped out. The pickup suffix is added only when the raw
        // text, measured before stripping, is longer than 4 characters, so a raw "null" becomes
        // empty with no suffix.
        String pickUpTime = bean.getPick_time_text().replace("null", "");
        if (bean.getPick_time_text().length() > 4) {
            pickUpTime += " 提货";
        }
        holder.setText(R.id.tv_time, bean.getCargo_type() + " " + goodsSize + bean.getUnit() + " " + pickUpTime);
        holder.setText(R.id.tv_order_fee, "￥" + bean.getPay_info().getTransport_cost());

        // The hosting badge shows when either the pickup cost or the unload cost has its
        // trusteeship flag set to "1".
        if ("1".equals(bean.getPay_info().getPickup_cost_is_trusteeship()) || "1".equals(bean.getPay_info().getUnload_cost_is_trusteeship())) {
            holder.getView(R.id.tv_hosting).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_hosting).setVisibility(View.GONE);
        }

        SwipeMenuLayout swipe = holder.getView(R.id.swipe);
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            AutoDialogHelper.showContent(mContext, "确定删除货源吗？", () -> {
                swipe.smoothClose();
                // The removal waits 300 ms after smoothClose so the swipe menu can animate shut
                // first. The position is read inside the delayed callback, so it reflects the list
                // at removal time.
                DelayUtils.delay(300, () -> {
                    getAdapter().getItems().remove(holder.getAdapterPosition());
                    getAdapter().notifyItemRemoved(holder.getAdapterPosition());
                });
            });
        });

        holder.getView(R.id.ll_order).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
    }
}
