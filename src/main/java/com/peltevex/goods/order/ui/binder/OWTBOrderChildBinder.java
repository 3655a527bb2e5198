/*
 * Binds one sub-waybill row: a detail link, a receipt link, a numbered title, a pickup and
 * sign-off state, the addresses, the cargo info, the receipt status, an optional collection-money
 * block and a route link. The host sets isGoods through setGoods, and it shifts the row number by
 * one. Whether receipts exist is computed once and drives both the receipt click and the receipt
 * label.
 */
package com.peltevex.goods.order.ui.binder;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.belnofen.common.common.order.model.extra.CollectionMoneyExtra;
import com.belnofen.common.common.order.model.extra.OWTBOrderChildExtra;
import com.belnofen.common.common.order.model.extra.ReceiptExtra;
import com.belnofen.common.common.order.model.item.OWTBOrderChildItem;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;

public class OWTBOrderChildBinder extends BaseItemBinder<OWTBOrderChildItem> {
    /**
     * This is a public flag that defaults to true. When false, the displayed number is the adapter
     * position minus one, so position 3 shows 2, and it shows 3 when true.
     */
    public boolean isGoods=true;
    public OWTBOrderChildBinder() {
        super(R.layout.item_owtb_child);
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, OWTBOrderChildItem item) {
        holder.getView(R.id.tv_show_detail).setOnClickListener(v -> RouterManager.getInstance().go("/common/order/owtbOrderChildDetail", new OWTBOrderChildExtra(item)));
        // Receipts count as present when receipt_list is non-empty.
        boolean isHaveReceipt = ListUtils.isNotEmpty(item.getReceipt_list());
        holder.getView(R.id.tv_receipt_text).setOnClickListener(v -> {
            if (isHaveReceipt) {
                // This branch is reached only when receipts exist, and it passes the order id, the
                // list, the requirement and the paper-accept status to the upload screen.
                ReceiptExtra receiptExtra = new ReceiptExtra(item.getOrder_id(), item.getReceipt_list(), item.getReceipt_require(), item.getPaper_accept_status(),
                        ListUtils.isNotEmpty(item.getReceipt_list()) ? 1 : 2);
                RouterManager.getInstance().go("/common/goods/uploadReceipt", receiptExtra);
            } else {
                Toaster.showLongToast("暂未上传");
            }
        });
        if (isGoods){
            holder.setText(R.id.tv_no, "子运单"+holder.getAdapterPosition()+"：" + item.getSub_order_no());
        }else {
            holder.setText(R.id.tv_no, "子运单"+(holder.getAdapterPosition()-1)+"：" + item.getSub_order_no());
        }

        holder.getView(R.id.tv_state).setVisibility(View.GONE);
        // Every path leaves the state visible. A pickup create time gives awaiting sign-off;
        // without one the row shows awaiting pickup.
        if (item.getPickup_info() != null && StringUtils.isNotBlank(item.getPickup_info().getCreate_time())) {
            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_state, "待签收");
        } else {
            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_state, "待提货");
        }
        // A non-blank unload create time overrides the earlier label, so a row with both pickup
        // and unload times shows signed.
        if (item.getUnload_info() != null && StringUtils.isNotBlank(item.getUnload_info().getCreate_time())) {
            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_state, "已签收");
        }
        // The address, cargo type and quantity are written only when their blocks exist.
        if (item.getSender_info() != null) {
            holder.setText(R.id.tv_start_city, item.getSender_info().getAddress());
        }
        if (item.getReceiver_info() != null) {
            holder.setText(R.id.tv_end_city, item.getReceiver_info().getAddress());
        }
        if (item.getThridGoods_info() != null) {
            holder.setText(R.id.tv_goods_info_1, item.getThridGoods_info().getCargo_type());
            holder.setText(R.id.tv_goods_info_2, item.getThridGoods_info().getQuantity());
        }
        if (isHaveReceipt) {
            holder.setText(R.id.tv_show_receipt, "已上传");
        } else {
            holder.setText(R.id.tv_show_receipt, "未上传");
        }

        Group groupMoney=holder.getView(R.id.group_money);
        // 代收货款
        if (StringUtils.getDoubleToString(item.getCollect_cost()) > 0) {
            if (item.getCollect_status().equals("1")){
                holder.setText(R.id.tv_money_state, "已收");
            }else {
                holder.setText(R.id.tv_money_state, "待收");
            }
            groupMoney.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_money, item.getCollect_cost() + "元");
            // The collection-money click is attached only when the amount is positive, since the
            // group is hidden otherwise.
            holder.getView(R.id.tv_money_click).setOnClickListener(v -> {
                RouterManager.getInstance().go("/common/order/collectionMoney", new CollectionMoneyExtra(item.getGoods_id()));
            });
        } else {
            groupMoney.setVisibility(View.GONE);
        }
        Group groupRoute=holder.getView(R.id.group_route);
        //查看路线
        if (item.getPickup_info() != null && StringUtils.isNotBlank(item.getPickup_info().getCreate_time())) {
            groupRoute.setVisibility(View.VISIBLE);
        }else {
            groupRoute.setVisibility(View.GONE);
        }
        // The route listener is always set and keys the route screen by goods number.
        holder.getView(R.id.tv_route_text).setOnClickListener(v -> RouterManager.getInstance().go("/activity/order/showRoute", new DefaultExtra(item.getGoods_no())));
    }
}
