/*
 * Wraps one ResponSelectRecordGoodsBean in a BaseEvent subtype; constructor and setter keep the
 * given reference without a null check, so getBean may return null.
 */
package com.peltevex.goods.user.model.param;

import com.belnofen.common.model.event.BaseEvent;

/**
 * 携带货主备案资料查询结果的事件
 **/
public class SelectRecordInfoGoodsEvent extends BaseEvent {

    private ResponSelectRecordGoodsBean bean;

    public SelectRecordInfoGoodsEvent(ResponSelectRecordGoodsBean bean) {
        this.bean = bean;
    }

    public ResponSelectRecordGoodsBean getBean() {
        return bean;
    }

    public void setBean(ResponSelectRecordGoodsBean bean) {
        this.bean = bean;
    }
}
