/*
 * Maps an order's order_status and goods_status strings to the labels and visibility of the two
 * bottom buttons on the order detail screen, in car-owner and goods-owner variants. It also routes
 * taps on those buttons to listener callbacks. Each label setter has matching click routers that
 * use the same status cases, so a button's text and its action stay paired; a change to one side
 * needs the same change on the other. Each method runs an order-status switch and then a
 * goods-status check in which goods status 1 can replace the result. Everything is static and
 * stateless, and for unmatched statuses the 3-arg setters leave the views as they were.
 */
package com.belnofen.common.common.order.statehandle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.utils.list.ListUtils;

public class OrderDetailBtnHandle {
    /**
     * 设置车主版底部 btn状态
     */
    public static void carOwnerBtn(OrderDetailResponse data, TextView leftBtn, TextView rightBtn) {
        // A null response leaves both buttons exactly as they were.
        if (data == null) return;
        // Status 2 shows the abandon and accept pair, statuses 4 and 5 show only the pick-up
        // button on the right, and 6 shows only confirm sign.
        switch (data.getOrder_status()) {

            case "2":
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setText("放弃承接");
                rightBtn.setText("我要承接");
                break;
            case "5":
            case "4":
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText("确认提货");
                break;
            case "6":
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText("确认签收");
                break;
            case "7":
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                // Status 7 labels the right button "view receipt" when the receipt list is
                // non-empty and "upload receipt" otherwise. setCarBtnRightClick calls upload in
                // both cases.
                if (ListUtils.isNotEmpty(data.getReceipt_list())) {
                    rightBtn.setText("查看回单");
                } else {
                    rightBtn.setText("上传回单");
                }
                break;
        }

        switch (data.getOrder_status()) {
            // Order status 0 falls through to the cases for 1 and 3. For any of these three, goods
            // status 1 shows the same abandon and accept pair as order status 2.
            case "0":

            case "1":
            case "3":
                switch (data.getGoods_status()) {
                    case "1":
                        leftBtn.setVisibility(View.VISIBLE);
                        rightBtn.setVisibility(View.VISIBLE);
                        leftBtn.setText("放弃承接");
                        rightBtn.setText("我要承接");
                        break;
                }
                break;
        }
    }


    /**
     * 设置货主版底部 btn状态
     */
    public static void goodsOwnerBtn(OrderDetailResponse data, TextView leftBtn, TextView rightBtn) {
        // A null response returns before any view is touched.
        if (data == null) return;
        // Statuses 1 to 3 show both buttons: a directional order gets change payment and find car
        // again, any other order gets publish goods and view quotes. Status 4 shows only pay
        // freight, 5 only send pick-up code, 6 only confirm sign, and 7 hides both buttons.
        switch (data.getOrder_status()) {
            case "1":
            case "3":
            case "2":
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                if (data.getIs_directional()) {
                    leftBtn.setText("修改支付方式");
                    rightBtn.setText("重新找车");
                } else {
                    leftBtn.setText("发布货源");
                    rightBtn.setText("查看报价");
                }
                break;
            case "4":
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText("托管运费");
                break;
            case "5":
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText("发送提货码");
                break;
            case "6":
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText("确认签收");
                break;
            case "7":
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
                break;

        }

        // This runs after the order-status switch, so goods status 1 always restores the layout
        // for statuses 1 to 3. For example, order 7 with goods 1 ends with both buttons visible.
        switch (data.getGoods_status()) {
            case "1":
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                if (data.getIs_directional()) {
                    leftBtn.setText("修改支付方式");
                    rightBtn.setText("重新找车");
                } else {
                    leftBtn.setText("发布货源");
                    rightBtn.setText("查看报价");
                }
                break;
        }

    }

    /**
     * Goods owner buttons with the sign bar: at status 6 the bar (send sign code, confirm sign)
     * replaces both buttons; before pick-up (4, 5) the left button cancels the order; a directional
     * order at status 2 waits for the car owner.
     */
    public static void goodsOwnerBtn(OrderDetailResponse data, TextView leftBtn, TextView rightBtn, LinearLayout llSign) {
        if (data == null) return;
        // The 3-arg layout is applied first; the branches below only adjust it.
        goodsOwnerBtn(data, leftBtn, rightBtn);
        // For order 6 with goods 2 the bar shows and both buttons hide. For order 6 with goods 1
        // the bar stays hidden and the 3-arg buttons remain.
        boolean sign = "6".equals(data.getOrder_status()) && !"1".equals(data.getGoods_status());
        llSign.setVisibility(sign ? View.VISIBLE : View.GONE);
        if (sign) {
            leftBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
        } else if ("1".equals(data.getGoods_status())) {
            return;
        } else if ("4".equals(data.getOrder_status()) || "5".equals(data.getOrder_status())) {
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setText("取消运单");
        } else if ("2".equals(data.getOrder_status()) && data.getIs_directional()) {
            rightBtn.setText("等待车主确认承接...");
        }
    }

    public static void setCarBtnLeftClick(OrderDetailResponse data, OrderCarDetailClickListener clickListener) {
        // A null response fires no callback.
        if (data == null) return;
        switch (data.getOrder_status()) {

            // In this switch only order status 2 cancels. Statuses 4 to 7 fire nothing, matching
            // carOwnerBtn, which hides the left button for them.
            case "2":
                clickListener.cancelGoods(data);
                break;
            case "5":
                break;
            case "4":
                break;
            case "6":
                break;
            case "7":
                break;

        }

        switch (data.getOrder_status()) {
            // As in carOwnerBtn, order status 0, 1 or 3 combined with goods status 1 calls
            // cancelGoods, the action behind the abandon label.
            case "0":

            case "1":
            case "3":
                switch (data.getGoods_status()) {
                    case "1":
                        clickListener.cancelGoods(data);
                        break;
                }
                break;
        }
    }

    public static void setCarBtnRightClick(OrderDetailResponse data, OrderCarDetailClickListener clickListener) {
        // data must be non-null here because nothing guards it. Each case matches the right label
        // set by carOwnerBtn; for example, order 7 calls upload whether the label reads view or
        // upload receipt.
        switch (data.getOrder_status()) {
            case "2":
                clickListener.confirmGoods(data);
                break;
            case "5":
            case "4":
                clickListener.confirmPickUp(data);
                break;

            case "6":
                clickListener.confirmSign(data);
                break;
            case "7":
                clickListener.upload(data);
                break;
        }
        switch (data.getOrder_status()) {
            case "0":

            // Order status 0, 1 or 3 with goods status 1 calls confirmGoods, the same action as
            // order status 2.
            case "1":
            case "3":
                switch (data.getGoods_status()) {
                    case "1":
                        clickListener.confirmGoods(data);
                        break;
                }
                break;
        }
    }

    /**
     * Right click for the goods owner. Goods status 1 fires the quote or find-car action whatever
     * the order status; otherwise status 7 fires nothing, since goodsOwnerBtn hides both buttons
     * there. data must be non-null.
     */
    public static void setGoodsBtnRightClick(OrderDetailResponse data, OrderGoodsDetailClickListener clickListener) {

        // Goods status 1 is folded into the key "1" and so reaches the branch for statuses 1 to 3.
        // For example, order 5 with goods 1 gives key "1" and then aginFindCar or showQuote, not
        // sendCode.
        switch ("1".equals(data.getGoods_status()) ? "1" : data.getOrder_status()) {
            case "1":
            case "3":
            case "2":
                if (data.getIs_directional()) {
                    clickListener.aginFindCar(data);
                } else {
                    clickListener.showQuote(data);
                }
                break;
            case "4":
                clickListener.payMoney(data);
                break;
            case "5":
                clickListener.sendCode(data);
                break;
            case "6":
                clickListener.confirmSign(data);
                break;
        }

        switch (data.getGoods_status()) {
            case "4":
                break;
        }
    }

    /**
     * Goods status 1 fires the publish or change-payment action whatever the order status, as the
     * right click does; otherwise it fires for order status 1, 2 or 3, and cancels at 4 or 5 where
     * the 4-arg goodsOwnerBtn shows the cancel button.
     */
    public static void setGoodsBtnleftClick(OrderDetailResponse data, OrderGoodsDetailClickListener clickListener) {
        // Uses the same key as the right router. For example, order 4 with goods 1 gives key "1"
        // and then updatePay or realeaseGoods, while order 4 with goods 2 calls cancelOrder.
        switch ("1".equals(data.getGoods_status()) ? "1" : data.getOrder_status()) {

            case "1":

            case "3":
            case "2":
                if (data.getIs_directional()) {
                    clickListener.updatePay(data);
                } else {
                    clickListener.realeaseGoods(data);
                }
                break;
            case "4":
            case "5":
                clickListener.cancelOrder(data);
                break;
            // At statuses 6 and 7 a left tap fires nothing. Goods status 1 never reaches these
            // cases because it is turned into key "1" above.
            case "6":
                break;
        }

        switch (data.getGoods_status()) {
            case "4":
                break;
        }
    }
}
