/*
 * Decides the two action buttons on an order list row, and what a tap on each one does, from the
 * item's order_status and goods_status strings. Label methods (goodsOwnerBtn, carOwnerBtn) and
 * click methods (setGoods…Click, setCar…Click) handle the same status cases, so a tap calls the
 * action whose label the button shows. Each method runs a first switch on order_status. For orders
 * "0" to "3", a second switch on goods_status then overrides or adds to the first result. A null
 * status string throws NullPointerException in the switch.
 */
package com.belnofen.common.common.order.statehandle;

import android.view.View;
import android.widget.TextView;

import com.belnofen.common.common.order.model.item.OrderItem;

public class OrderListBtnHandle {

    /**
     * Labels the goods owner's buttons. For order "3" with goods "2" and is_directional true, the
     * first switch sets 查看报价/复制订单, then the second hides the left button and sets the right one to
     * 重新找车.
     */
    public static void goodsOwnerBtn(OrderItem item, TextView btnLeft, TextView btnRight) {
        if (item == null) {
            return;
        }
        // Both buttons are made visible first, so a view hidden for an earlier status "7" item
        // shows again.
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);

        switch (item.getOrder_status()) {
            case "1":
            case "3":
                //货主端：查看报价，复制订单
                btnLeft.setText("查看报价");
                btnRight.setText("复制订单");
                break;
            case "4":
                //货主端：呼叫司机，托管运费
                btnLeft.setText("呼叫司机");
                btnRight.setText("托管运费");
                break;
            case "5":
                //货主端：呼叫司机，发送提货码
                btnLeft.setText("呼叫司机");
                btnRight.setText("发送提货码");
                break;
            case "6":
                //货主端：呼叫司机，确认签收
                btnLeft.setText("呼叫司机");
                btnRight.setText("确认签收");
                break;
            case "7":
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                break;
        }

        // Statuses not matched in either switch keep whatever text the views already held.
        if (item.getOrder_status().equals("0") || item.getOrder_status().equals("1") || item.getOrder_status().equals("2") || item.getOrder_status().equals("3")) {
            switch (item.getGoods_status()) {
                case "1":
                    btnLeft.setText("查看报价");
                    btnRight.setText("复制订单");
                    break;
                case "2":
                    if (item.getIs_directional()) {
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setText("重新找车");
                    } else {
                        btnLeft.setText("查看报价");
                        btnRight.setText("司机位置");
                    }
                    break;
                case "4": //显示：重新找车
                    btnLeft.setVisibility(View.GONE);
                    btnRight.setText("重新找车");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Labels the car owner's buttons. Order "2" gets its labels from the first switch. Orders "0",
     * "1" and "3" get labels only when goods_status is "1".
     */
    public static void carOwnerBtn(OrderItem item, TextView btnLeft, TextView btnRight) {
        if (item == null) {
            return;
        }
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        switch (item.getOrder_status()) {
            case "2": //车主端：放弃承接，我要承接
                btnLeft.setText("放弃承接");
                btnRight.setText("我要承接");
                break;
            case "5":
            case "4":
                btnLeft.setText("呼叫货主");
                btnRight.setText("确认提货");
                break;
            case "6":
                btnLeft.setText("呼叫货主");
                btnRight.setText("确认签收");
                break;
            case "7":
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                break;
        }
        if (item.getOrder_status().equals("0") || item.getOrder_status().equals("1") || item.getOrder_status().equals("2") || item.getOrder_status().equals("3")) {
            switch (item.getGoods_status()) {
                case "1": //(显示:放弃承接，我要承接)
                    btnLeft.setText("放弃承接");
                    btnRight.setText("我要承接");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Left tap for the car owner. Order "2" calls cancelGoods from the first switch, so the second
     * block leaves "2" out and cancelGoods runs once.
     */
    public static void setCarBtnLeftClick(OrderItem item, OrderCarListClickListener listener) {
        if (item == null) {
            return;
        }
        switch (item.getOrder_status()) {
            case "2":
                listener.cancelGoods(item);
                break;
            case "5":
            case "4":
                listener.call(item);
                break;
            case "6":
                listener.call(item);
                break;
            case "7":
                break;
            default: break;
        }
        if (item.getOrder_status().equals("0") || item.getOrder_status().equals("1") || item.getOrder_status().equals("3")) {
            switch (item.getGoods_status()) {
                case "1":
                    listener.cancelGoods(item);
                    break;
            }
        }
    }

    /**
     * The item must be non-null, since there is no early return here. Any order_status outside "4"
     * to "7", such as "0" or "3", falls to default and calls confirmGoods.
     */
    public static void setCarBtnRightClick(OrderItem item, OrderCarListClickListener listener) {
        switch (item.getOrder_status()) {
            case "1":
            case "2":
                listener.confirmGoods(item);
                break;
            case "5":
            case "4":
                listener.confirmPickUp(item);
                break;
            case "6":
                listener.confirmSign(item);
                break;
            case "7":
                break;
            default:
                listener.confirmGoods(item);
                break;
        }
        if (item.getOrder_status().equals("0") || item.getOrder_status().equals("1") || item.getOrder_status().equals("3")) {
            switch (item.getGoods_status()) {
                case "1":
                    // confirmGoods was already called by the first switch.
                    break;
            }
        }
    }

    /**
     * 货主端订单列表左按钮点击事件
     */
    public static void setGoodsBtnleftClick(OrderItem orderItem, OrderGoodsListClickListener clickListener) {
        switch (orderItem.getOrder_status()) {
            case "1":
            case "3":
                clickListener.showQuote(orderItem);
                break;
            case "4":
                clickListener.callDriver(orderItem);
                break;
            case "5":
                clickListener.callDriver(orderItem);
                break;
            case "6":
                clickListener.callDriver(orderItem);
                break;
            default:
                break;
        }
        // Orders "1" and "3" already called showQuote above, so only "0" and "2" read goods_status
        // here.
        if (orderItem.getOrder_status().equals("0") || orderItem.getOrder_status().equals("2")) {
            switch (orderItem.getGoods_status()) {
                case "1":
                    clickListener.showQuote(orderItem);
                    break;
                case "2":
                    clickListener.showQuote(orderItem);
                    break;
                case "4":
                    clickListener.aginFindCar(orderItem);
                    break;
            }
        }
    }

    /**
     * 货主端订单列表右按钮点击事件
     */
    public static void setGoodsBtnRightClick(OrderItem orderItem, OrderGoodsListClickListener clickListener) {
        switch (orderItem.getOrder_status()) {
            case "1":
            case "3":
                // With goods_status "2" or "4" the right button reads 司机位置 or 重新找车, so copying
                // is skipped and the second block calls the matching action.
                if (!orderItem.getGoods_status().equals("4") && !orderItem.getGoods_status().equals("2")) {
                    clickListener.copyOrder(orderItem);
                }
                break;
            case "4":
                clickListener.payMoney(orderItem);
                break;
            case "5":
                clickListener.sendCode(orderItem);
                break;
            case "6":
                clickListener.confirmSign(orderItem);
                break;
            default:
                break;
        }
        if (orderItem.getOrder_status().equals("0") || orderItem.getOrder_status().equals("1") || orderItem.getOrder_status().equals("2") || orderItem.getOrder_status().equals("3")) {
            switch (orderItem.getGoods_status()) {
                case "1":
                    // Orders "1" and "3" were already copied by the first switch.
                    if (!orderItem.getOrder_status().equals("1") && !orderItem.getOrder_status().equals("3")) {
                        clickListener.copyOrder(orderItem);
                    }
                    break;
                case "2":
                    if (orderItem.getIs_directional()) {
                        clickListener.aginFindCar(orderItem);
                    } else {
                        clickListener.driverLocation(orderItem);
                    }
                    break;
                case "4":
                    clickListener.aginFindCar(orderItem);
                    break;
            }
        }
    }

}
