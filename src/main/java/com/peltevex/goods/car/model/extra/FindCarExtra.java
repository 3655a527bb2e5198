/*
 * Page extra for the car search. The select flag is fixed at construction. The goods, order and
 * freight fields are set afterwards and stay null until then.
 */
package com.peltevex.goods.car.model.extra;

import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.model.extra.BaseExtra;

/**
 * Opens the car search in select mode: the picked car replaces the one on the order.
 */
public class FindCarExtra extends BaseExtra {
    /**
     * Has no setter, so the mode cannot change after the extra is built.
     */
    private boolean select;
    private String goodsId;
    private String orderId;
    /**
     * Carried as a string next to orderId; this class neither reads nor checks it.
     */
    private String orderVersion;
    private FreightInfoBean bean;

    public FindCarExtra(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(String orderVersion) {
        this.orderVersion = orderVersion;
    }

    public FreightInfoBean getBean() {
        return bean;
    }

    public void setBean(FreightInfoBean bean) {
        this.bean = bean;
    }
}
