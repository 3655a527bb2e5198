/*
 * Extra that pairs an int type code with an order id; both are set at construction and can be
 * changed through setters.
 */
package com.belnofen.common.common.order.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class GoodsInfoExtra extends BaseExtra {
    private int type;
    private String orderId;

    public GoodsInfoExtra(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
