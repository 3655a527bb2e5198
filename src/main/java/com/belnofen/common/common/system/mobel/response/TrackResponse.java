/*
 * Track-settings response holding an error code and message, the gather and pack intervals, and a
 * TrackBean terminal. The intervals arrive as strings, so any numeric use needs parsing first.
 * Every field is read-only here.
 */
package com.belnofen.common.common.system.mobel.response;

import com.belnofen.common.location_service.track.TrackBean;
import com.belnofen.common.model.http.base.BaseResponse;

public class TrackResponse extends BaseResponse {
    private String errcode;
    private String errmsg;
    private String gatherInterval;
    private String packInterval;
    private TrackBean terminal;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getGatherInterval() {
        return gatherInterval;
    }

    public String getPackInterval() {
        return packInterval;
    }

    public TrackBean getTerminal() {
        return terminal;
    }
}
