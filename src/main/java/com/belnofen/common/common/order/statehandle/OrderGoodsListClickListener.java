package com.belnofen.common.common.order.statehandle;

import com.belnofen.common.common.order.model.item.OrderItem;

/**
 * 货主版订单列表
 */
public interface OrderGoodsListClickListener {

    /**
     * 托管运费
     */
    void payMoney(OrderItem orderItem);

    /**
     * 查看报价
     */
    void showQuote(OrderItem orderItem);

    /**
     * 重新找车
     */
    void aginFindCar(OrderItem orderItem);

    /**
     * 发送提货码
     */
    void sendCode(OrderItem orderItem);


    /**
     * 拨打电话
     */
    void callDriver(OrderItem orderItem);

    /**
     * 查看位置
     */
    void driverLocation(OrderItem orderItem);

    /**
     * 复制单号
     */
    void copyOrder(OrderItem orderItem);

    /**
     * 确认签收
     */
    void confirmSign(OrderItem orderItem);

    /**
     * 联系车主
     */
    void callCar(OrderItem orderItem);

    /**
     * 取消运单
     */
    void cancelOrder(OrderItem orderItem);
}
