package com.belnofen.common.common.order.statehandle;

import com.belnofen.common.common.order.model.item.OrderItem;

/**
 * 任务列表操作按钮点击事件
 */
public interface TaskListClickListener {

    //查看地图
    void showLocation(OrderItem orderItem);

    //确认提货
    void pickup(OrderItem orderItem);

    //确认签收
    void sign(OrderItem orderItem);
}
