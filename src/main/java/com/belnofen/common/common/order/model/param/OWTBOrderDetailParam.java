/*
 * Request parameter that carries a single sum_order_id, set at construction and replaceable
 * through its setter before the request is sent.
 */
package com.belnofen.common.common.order.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class OWTBOrderDetailParam extends BaseParam {
    private String sum_order_id;

    public OWTBOrderDetailParam(String sum_order_id) {
        this.sum_order_id = sum_order_id;
    }

    public String getSum_order_id() {
        return sum_order_id;
    }

    public void setSum_order_id(String sum_order_id) {
        this.sum_order_id = sum_order_id;
    }
}
