// Stand-in for the AMap geocoding search: answers on the main thread from the stand-in's place
// list, preferring a place whose district the address names, then one in the query's city.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SamplePlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String name = query.locationName == null ? "" : query.locationName;
        PoiItem match = null;
        for (PoiItem item : SamplePlaces.all()) {
            boolean inCity = query.city != null && !query.city.isEmpty() ? SamplePlaces.inCity(item, query.city)
                    : name.contains(item.getCityName().replace("市", ""));
            if (inCity && name.contains(item.getAdName())) {
                match = item;
                break;
            }
            if (match == null && inCity) match = item;
        }
        List<GeocodeAddress> found = new ArrayList<>();
        if (match != null) found.add(new GeocodeAddress(match.getAdCode(), match.getLatLonPoint()));
        new Handler(Looper.getMainLooper()).post(() -> {
            // Answers only from the sample places and always with CODE_AMAP_SUCCESS; AMap's search
            // asks its online service and can report failure codes.
            if (listener != null) listener.onGeocodeSearched(new GeocodeResult(found), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
