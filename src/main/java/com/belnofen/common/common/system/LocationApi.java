/*
 * Declares the track-info call, which posts a CommonParam body and returns a TrackResponse.
 * GET_TRACK_INFO is the name that LocationModel passes to getParams when it builds that body.
 */
package com.belnofen.common.common.system;

import com.belnofen.common.common.system.mobel.response.TrackResponse;

import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LocationApi {
    String GET_TRACK_INFO = "track.gettrackinfo";

    @POST("ycp/ctruck-server/track/gettrackinfo")
    Observable<CommonResponse<TrackResponse>> getTrackInfo(@Body CommonParam param);
}
