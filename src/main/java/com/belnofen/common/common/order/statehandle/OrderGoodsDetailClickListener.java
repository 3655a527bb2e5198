/*
 * The callback contract for actions on the goods-owner order detail screen. Each method receives
 * the OrderDetailResponse shown on screen. In OrderDetailBtnHandle, setGoodsBtnRightClick and
 * setGoodsBtnleftClick choose which callback fires from the order status and the goods status.
 */
package com.belnofen.common.common.order.statehandle;

import com.belnofen.common.common.order.model.response.OrderDetailResponse;

/**
 *  货主版订单详情
 */
public interface OrderGoodsDetailClickListener {



    /**
     * Fired by setGoodsBtnRightClick for a directional order when the order status is 1, 2 or 3 or
     * the goods status is 1. An order that is not directional gets showQuote instead.
     */
    void aginFindCar(OrderDetailResponse data);
    /**
     * 查看报价
     */
    void showQuote(OrderDetailResponse data);
    /**
     * 发布货源
     */
    void realeaseGoods(OrderDetailResponse data);

    /**
     * 修改支付方式
     */

    void updatePay(OrderDetailResponse data);
    /**
     * 托管运费
     */

    void payMoney(OrderDetailResponse data);

    /**
     * 确认签收
     */
    void confirmSign(OrderDetailResponse data);

    /**
     * 发送提货码
     */
    void sendCode(OrderDetailResponse data);

    /**
     * 取消运单
     */
    void cancelOrder(OrderDetailResponse data);

    /**
     * 发送签收码
     */
    void sendSignCode(OrderDetailResponse data);
}
