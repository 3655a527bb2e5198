/*
 * Request parameters to replace the vehicle on an order: the order id and version, a car owner id,
 * a truck id and a user id. All of them are strings set through setters after the no-argument
 * constructor.
 */
package com.belnofen.common.common.order.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class ReplaceCarParam extends BaseParam {
    private String order_id;
    private String order_version;
    private String car_owner_id;
    private String truck_id;
    /**
     * Every field starts null, and any field not set before the request is built stays null.
     */
    private String userId;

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

    public String getCar_owner_id() {
        return car_owner_id;
    }

    public void setCar_owner_id(String car_owner_id) {
        this.car_owner_id = car_owner_id;
    }

    public String getTruck_id() {
        return truck_id;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
