/*
 * Binds one order row in a list: it formats the creation time, shows the start and end cities, and
 * picks a status label, colour and button layout from the transport and order status. It also
 * wires three click targets: the left button, the right quotes button and the whole row. The
 * status branch sets isPoint, and isPoint decides at click time whether the left button opens the
 * car-owner picker, cancels through the listener or dials the driver. Listeners are reattached on
 * every bind, so a recycled view always acts on the item it currently shows.
 */
package com.peltevex.goods.order.ui.binder;

import android.view.View;
import android.widget.TextView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.extra.FamiliarExtra;
import com.peltevex.goods.order.model.item.OWTBOrderItem;

public class OWTBOrderBinder extends BaseItemBinder<OWTBOrderItem> {
    /**
     * This listener is used only when the left button is clicked in the pending-confirmation
     * state. It may be null, in which case that click does nothing.
     */
    private OnBinderItemClickListener<OWTBOrderItem> listener;

    public OWTBOrderBinder(OnBinderItemClickListener<OWTBOrderItem> listener){
        super(R.layout.item_owtb_order);
        this.listener=listener;
    }
    @Override
    protected void bindView(BaseViewHolderMulti holder, OWTBOrderItem item) {
        // The create time goes through StringUtils.getLongToString before being formatted as
        // yyyy-MM-dd HH:mm.
        holder.setText(R.id.tv_time_order, TimeUtils.getFormatDate(StringUtils.getLongToString(item.getGoods_create_time()), "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_order_number, "运单数：" + item.getGoods_count());
        TextView tvState=holder.getView(R.id.tv_state);
        TextView tvCarOwner=holder.getView(R.id.tv_car_owner);
        TextView tvLeft=holder.getView(R.id.tv_btn_left);
        TextView tvRight=holder.getView(R.id.tv_btn_right);
        // "--" stands in for a city when the sender or receiver block is absent.
        String startCity=item.getSender_info()!=null?item.getSender_info().getDe_city():"--";
        String endCity=item.getReceiver_info()!=null?item.getReceiver_info().getDesc_city():"--";
        holder.setText(R.id.tv_city_start, startCity);
        holder.setText(R.id.tv_city_end, endCity);
        // isPoint stays true only in the final else branch, which is the quoting or
        // awaiting-assignment state.
        boolean isPoint=true;
        // The checks run in order and the first match wins, so a completed transport status of "2"
        // overrides any order status.
        if (item.getTransport_status().equals("2")){
            tvState.setTextColor(mContext.getResources().getColor(R.color.text_color_94));
            tvState.setText("已完成");
            tvLeft.setText("联系承运车主");
            tvRight.setVisibility(View.GONE);
            tvCarOwner.setVisibility(View.VISIBLE);
            tvCarOwner.setText("承运车主：" + item.getDriver_name());
            isPoint=false;
        }else if (StringUtils.getIntToString(item.getOrder_status())>=5){
            tvState.setTextColor(mContext.getResources().getColor(R.color.root_yellow));
            tvState.setText("运输中");
            tvLeft.setText("联系承运车主");
            tvRight.setVisibility(View.GONE);
            tvCarOwner.setVisibility(View.VISIBLE);
            tvCarOwner.setText("承运车主：" + item.getDriver_name());
            isPoint=false;
        }else if (item.getOrder_status().equals("2")){
            tvState.setTextColor(mContext.getResources().getColor(R.color.root_red));
            tvState.setText("待确认");
            tvLeft.setText("取消交易");
            tvRight.setVisibility(View.GONE);
            tvCarOwner.setVisibility(View.GONE);
            isPoint=false;
        }else {
            tvState.setTextColor(mContext.getResources().getColor(R.color.root_green));
            // A directional order waits for assignment and hides the quotes button. Otherwise the
            // row is still quoting and the button shows.
            if (item.getIs_directional()){
                tvState.setText("待指派");
                tvRight.setVisibility(View.GONE);
            }else {
                tvRight.setVisibility(View.VISIBLE);
                tvState.setText("报价中");
            }
            tvLeft.setText("指定车主下单");
            // The quote count text is set in both sub-branches, but it is only seen when the
            // button is visible.
            tvRight.setText("查看报价(" + item.getOffer_sum() + ")");
            tvCarOwner.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_no, "运单号：" + item.getGoods_no());
        holder.setText(R.id.tv_source_no, "关联来源单号：" + item.getAssociated_source_no());
        //处理事件
        boolean finalIsPoint=isPoint;
        holder.getView(R.id.tv_btn_left).setOnClickListener(view -> {
            if (finalIsPoint){
                RouterManager.getInstance().go("/activity/car/familiarCar", new FamiliarExtra(1, item.getSum_order_id()));
            }else {
                // The status is checked again because both in-transit and completed rows reach
                // this branch, and they call the driver instead of cancelling.
                if (item.getOrder_status().equals("2")){
                    if (listener!=null){
                        // The adapter position is read at click time, not at bind time, so it
                        // reflects any shifts in the list since binding.
                        listener.onItemClick(view,holder.getAdapterPosition(),item);
                    }
                }else {
                    SystemUtils.call(mContext, item.getDriver_mobile());
                }
            }
        });
        holder.getView(R.id.tv_btn_right).setOnClickListener(view -> {
            // The quote screen gets the order id, an empty second argument, the goods id and the
            // owtb flag.
            OrderDetailExtra detailExtra = new OrderDetailExtra(item.getOrder_id(), "");
            detailExtra.setGoodsId(item.getGoods_id());
            detailExtra.setOwtb(true);
            RouterManager.getInstance().go("/activity/goods/showQuote", detailExtra);

        });
        // Tapping the row opens the detail screen with the sum order id and the order status
        // parsed to an int.
        holder.getView(R.id.ll_order).setOnClickListener(v -> {
            RouterManager.getInstance().go("/activity/order/owtbOrderDetail", new DefaultExtra(item.getSum_order_id(), StringUtils.getIntToString(item.getOrder_status())));
        });
    }
}
