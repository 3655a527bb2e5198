/*
 * Holds a car's latitude and longitude as the strings given, with an address and phone that stay
 * null until their setters run.
 */
package com.belnofen.common.common.car.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class CarLocationExtra extends BaseExtra {
    /**
     * Kept as unparsed strings, so converting them to numbers or checking their format is left to
     * whoever reads them.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String phone;

    public CarLocationExtra(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
