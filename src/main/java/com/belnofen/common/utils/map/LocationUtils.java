/*
 * Wraps the AMap SDK for single location fixes, straight-line distance and forward geocoding.
 * Every result is delivered through a small listener interface, and failures reach the listener's
 * fail method.
 */
package com.belnofen.common.utils.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belnofen.common.utils.Logger;

public class LocationUtils {

    public interface OnLocationListener {
        void onLocated(AMapLocation aMapLocation);

        void onLocationPermissionfaild();
    }

    public interface onGeocodeSearchedListener {
        void onGeocodeSearched(GeocodeAddress address);

        void onGeocodeSearchedFail();
    }

    /**
     * A 2000 ms interval between continuous updates; location uses only the first update.
     */
    public static AMapLocationClientOption getDefaultOption() {
        return new AMapLocationClientOption().setInterval(2000);
    }

    /**
     * One fix for listener. Without the location permission it is asked for (from an Activity)
     * and the listener hears onLocationPermissionfaild.
     */
    public static void location(Context context, OnLocationListener listener) {
        // Without fine location permission, no client is started.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                // The request uses code 0, and its outcome does not come back here, so the caller
                // must call location again after the user grants it.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
            // The failure callback fires at once, even while the permission dialog is showing.
            listener.onLocationPermissionfaild();
            return;
        }
        try {
            // Uses the application context so the client does not hold on to an Activity.
            AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
            client.setLocationOption(getDefaultOption());
            client.setLocationListener(aMapLocation -> {
                // Stops after the first callback, so each call delivers exactly one location.
                client.stopLocation();
                listener.onLocated(aMapLocation);
            });
            client.startLocation();
        } catch (Exception e) {
            Logger.e("LocationUtils", e.toString());
            // An SDK error during setup is reported through the same callback as a missing
            // permission.
            listener.onLocationPermissionfaild();
        }
    }

    /**
     * Straight-line distance in metres.
     */
    public static float getDistance(LatLng a, LatLng b) {
        // Wraps AMapUtils and returns metres as a float.
        return AMapUtils.calculateLineDistance(a, b);
    }

    public static void geocodeSearch(Context context, String address, String city, onGeocodeSearchedListener listener) {
        try {
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                // Reverse geocoding is not requested, so this callback stays empty.
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                    // Success requires code 1000 and at least one address; only the first match is
                    // passed on.
                    if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null
                            && !result.getGeocodeAddressList().isEmpty()) {
                        listener.onGeocodeSearched(result.getGeocodeAddressList().get(0));
                    } else {
                        listener.onGeocodeSearchedFail();
                    }
                }
            });
            // Asynchronous: the listener is called later from the SDK callback above.
            search.getFromLocationNameAsyn(new GeocodeQuery(address, city));
        } catch (Exception e) {
            Logger.e("LocationUtils", e.toString());
            // A failure while building the search is reported like a failed search.
            listener.onGeocodeSearchedFail();
        }
    }
}
