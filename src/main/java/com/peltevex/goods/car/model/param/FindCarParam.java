/*
 * Request body for vehicle search, sent unchanged by CarModel.findCar. Every field is a String,
 * page included, and any field left unset stays null.
 */
package com.peltevex.goods.car.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class FindCarParam extends BaseParam {

    private String vehicle_owner_id;
    private String vehicle_type; // 车型
    private String vehicle_length;
    /**
     * adcode and ltadcode are stored exactly as given; nothing in this class checks or converts
     * them.
     */
    private String adcode;
    private String ltadcode;
    /**
     * page is a String, matching the page field CarModel sets on CarListParam from a string
     * argument.
     */
    private String page;

    public String getVehicle_owner_id() {
        return vehicle_owner_id;
    }

    public void setVehicle_owner_id(String vehicle_owner_id) {
        this.vehicle_owner_id = vehicle_owner_id;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public void setVehicle_length(String vehicle_length) {
        this.vehicle_length = vehicle_length;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLtadcode() {
        return ltadcode;
    }

    public void setLtadcode(String ltadcode) {
        this.ltadcode = ltadcode;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
