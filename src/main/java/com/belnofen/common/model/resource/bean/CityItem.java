/*
 * Serializable area level with a name, full name, adcode and coordinates. The coordinates are kept
 * as strings and converted on demand.
 */
package com.belnofen.common.model.resource.bean;

import com.belnofen.common.utils.StringUtils;

import java.io.Serializable;

/**
 * One level of an area: province, city or district, keyed by its adcode.
 */
public class CityItem implements Serializable {
    private String cityName;
    private String cityFullName;
    private String adcode;
    /**
     * Latitude and longitude are stored as text, in the form AreaDataDict fills them from its
     * table.
     */
    private String latitude;
    private String longitude;

    public CityItem() {
    }

    /**
     * Only cityName is set; the adcode and coordinates stay null until their setters run.
     */
    public CityItem(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityFullName() {
        return cityFullName;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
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

    public double getLatitudeDouble() {
        // The text is converted through StringUtils.getDoubleToString on every call, so a setter
        // change shows up on the next read.
        return StringUtils.getDoubleToString(latitude);
    }

    public double getLongitudeDouble() {
        return StringUtils.getDoubleToString(longitude);
    }
}
