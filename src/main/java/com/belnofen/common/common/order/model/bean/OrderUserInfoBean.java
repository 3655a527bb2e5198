/*
 * One party on an order, held as strings: id, name, mobile, avatar url, deal count, plate number,
 * coordinates and address detail. Avatar, deal count and plate have only getters, while the other
 * fields can also be set.
 */
package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

public class OrderUserInfoBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String icon_url;
    /**
     * This is read-only and is filled only from a parsed response.
     */
    private String user_make_a_bargain_sum;
    private String license_plate_number;
    /**
     * Latitude and longitude are strings, so they must be parsed before any map or distance use.
     */
    private String latitude;
    private String longitude;
    private String detail;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getUser_make_a_bargain_sum() {
        return user_make_a_bargain_sum;
    }

    public String getLicense_plate_number() {
        return license_plate_number;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
