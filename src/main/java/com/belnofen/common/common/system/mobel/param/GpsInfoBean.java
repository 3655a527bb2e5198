/*
 * Copies one AMap location fix into string fields: coordinates, address parts and the adcode. The
 * two coordinate doubles become text through string concatenation. Coordinates, address and adcode
 * can be replaced after construction; city and district can only be read.
 */
package com.belnofen.common.common.system.mobel.param;

import com.amap.api.location.AMapLocation;
import com.belnofen.common.model.http.base.BaseParam;

public class GpsInfoBean extends BaseParam {
    private String longitude;
    private String latitude;
    private String address;
    private String province;
    private String city;
    private String district;
    private String adcode;

    /**
     * location must not be null, because every field is read from it right away.
     */
    public GpsInfoBean(AMapLocation location) {
        // Concatenation uses Double.toString, so a longitude of 116.397 is stored as "116.397",
        // with no rounding or fixed precision.
        longitude = location.getLongitude() + "";
        latitude = location.getLatitude() + "";
        address = location.getAddress();
        province = location.getProvince();
        city = location.getCity();
        district = location.getDistrict();
        adcode = location.getAdCode();
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
