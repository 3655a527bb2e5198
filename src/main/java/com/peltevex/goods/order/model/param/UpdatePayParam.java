/*
 * Request parameters for updating an order's payment: the order id and version, a payment style, a
 * PayInfoBean with payment details and the freight cost. There is no constructor taking values, so
 * each field stays null unless its setter is called before the object is sent.
 */
package com.peltevex.goods.order.model.param;

import com.belnofen.common.common.order.model.bean.PayInfoBean;
import com.belnofen.common.model.http.base.BaseParam;

public class UpdatePayParam extends BaseParam {
    private String order_id;
    private String order_version;
    private String pay_style;
    private PayInfoBean pay_info;
    private String transport_cost;

    public String getTransport_cost() {
        return transport_cost;
    }

    public void setTransport_cost(String transport_cost) {
        this.transport_cost = transport_cost;
    }
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_version() {
        return order_version;
    }

    public void setOrder_version(String order_version) {
        this.order_version = order_version;
    }

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    public void setPay_info(PayInfoBean pay_info) {
        this.pay_info = pay_info;
    }
}
