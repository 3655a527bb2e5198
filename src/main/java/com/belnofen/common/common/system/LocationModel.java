/*
 * Requests track info with no payload. It builds the inherited mParam from GET_TRACK_INFO and
 * hands the service Observable to the activity-free handler, because the constructor binds no
 * activity.
 */
package com.belnofen.common.common.system;

import com.belnofen.common.common.system.mobel.response.TrackResponse;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;

public class LocationModel extends BaseModel<LocationApi> {

    public LocationModel() {
        super(LocationApi.class);
    }

    public void getTrackInfo(ObserverOnNextListener<TrackResponse> listener) {
        mParam = getParams(LocationApi.GET_TRACK_INFO, null);
        handleOnNextObserverNoActivity(mApiService.getTrackInfo(mParam), listener);
    }
}
