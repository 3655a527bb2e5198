/*
 * Request parameter that carries only an order id, set at construction and replaceable through the
 * setter.
 */
package com.belnofen.common.common.order.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class OrderIdParam extends BaseParam {
    private String order_id;

    public OrderIdParam(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
