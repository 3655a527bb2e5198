/*
 * Request parameters to cancel an order: the order id and a free-text reason, both set by the
 * constructor. Only the id can be replaced afterwards, and the reason is read-only.
 */
package com.belnofen.common.common.order.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class CancelOrderParam extends BaseParam {
    private String order_id;
    private String reason;

    public CancelOrderParam(String order_id, String reason) {
        this.order_id = order_id;
        this.reason = reason;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getReason() {
        return reason;
    }
}
