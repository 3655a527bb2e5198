/*
 * Request parameters that name an order and its version, along with GPS info and payment info.
 * Every field starts null after the no-argument constructor and is filled through setters.
 */
package com.belnofen.common.common.order.model.param;

import com.belnofen.common.common.order.model.bean.PayInfoBean;
import com.belnofen.common.common.system.mobel.param.GpsInfoBean;
import com.belnofen.common.model.http.base.BaseParam;

public class OrderGoodsParam extends BaseParam {
    private String order_id;
    private String order_version;
    /**
     * GpsInfoBean comes from the system package's param model, so the same location bean is shared
     * with other requests.
     */
    private GpsInfoBean gps_info;
    /**
     * There is only a setter, so the payment info can be attached before sending but not read back
     * from this object.
     */
    private PayInfoBean pay_info;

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

    public GpsInfoBean getGps_info() {
        return gps_info;
    }

    public void setGps_info(GpsInfoBean gps_info) {
        this.gps_info = gps_info;
    }

    public void setPay_info(PayInfoBean pay_info) {
        this.pay_info = pay_info;
    }
}
