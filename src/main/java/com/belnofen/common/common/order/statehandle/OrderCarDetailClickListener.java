package com.belnofen.common.common.order.statehandle;

import com.belnofen.common.common.order.model.response.OrderDetailResponse;

/**
 *  车主版订单详情
 */
public interface OrderCarDetailClickListener {
    /**
     * 确认货物
     */
    void confirmGoods(OrderDetailResponse data);
    /**
     * 确定提货
     */
    void confirmPickUp(OrderDetailResponse data);
    /**
     * 确定签收
     */
    void confirmSign(OrderDetailResponse data);

    /**
     * 上传回单
     */
    void upload(OrderDetailResponse data);

    /**
     * 放弃承接
     */
    void cancelGoods(OrderDetailResponse data);

}
