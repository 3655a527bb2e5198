/*
 * The callback contract for actions on a car-owner order list. Each method receives the OrderItem
 * of the row that was acted on.
 */
package com.belnofen.common.common.order.statehandle;

import com.belnofen.common.common.order.model.item.OrderItem;

/**
 * 车主版订单列表
 */
public interface OrderCarListClickListener {
    /**
     * 确认货物
     */
    void confirmGoods(OrderItem orderItem);

    /**
     * 确定提货
     *
     */
    void confirmPickUp(OrderItem orderItem);

    /**
     * 确定签收
     */

    void confirmSign(OrderItem orderItem);


    /**
     * 拨打电话
     */
    void call(OrderItem orderItem);

    /**
     * Receives the row's OrderItem, like every other callback in this interface.
     */
    void showLocation(OrderItem orderItem);

    /**
     * 放弃承接
     */
    void cancelGoods(OrderItem orderItem);




}
