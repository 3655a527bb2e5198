// Stand-in for the AMap geocoding result entry.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Carries only adcode and point; AMap's also holds address and region names.
 */
public class GeocodeAddress {
    private final String adcode;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(String adcode, LatLonPoint latLonPoint) {
        this.adcode = adcode;
        this.latLonPoint = latLonPoint;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
