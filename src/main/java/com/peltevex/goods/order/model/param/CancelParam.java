/*
 * Request parameters for cancelling an order: the order id and a cancellation reason are fixed at
 * construction, while the GPS info is optional and stays null unless setGps_info is called. It
 * extends BaseParam like the other request parameter classes here.
 */
package com.peltevex.goods.order.model.param;

import com.belnofen.common.common.system.mobel.param.GpsInfoBean;
import com.belnofen.common.model.http.base.BaseParam;

public class CancelParam extends BaseParam {
    private String order_id;
    private String canceltheDealreason;
    private GpsInfoBean gps_info;

    public CancelParam(String order_id, String canceltheDealreason) {
        this.order_id = order_id;
        this.canceltheDealreason = canceltheDealreason;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCanceltheDealreason() {
        return canceltheDealreason;
    }

    public void setCanceltheDealreason(String canceltheDealreason) {
        this.canceltheDealreason = canceltheDealreason;
    }

    public GpsInfoBean getGps_info() {
        return gps_info;
    }

    public void setGps_info(GpsInfoBean gps_info) {
        this.gps_info = gps_info;
    }
}
