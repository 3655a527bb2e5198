/*
 * Extra that carries an order's id together with its order number, both set by the constructor and
 * replaceable through setters.
 */
package com.belnofen.common.common.order.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class ComplaintExtra extends BaseExtra {
    private String order_id;
    private String order_no;

    /**
     * The id comes first and the number second; both are strings, so swapping them still compiles.
     */
    public ComplaintExtra(String order_id, String order_no) {
        this.order_id = order_id;
        this.order_no = order_no;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
