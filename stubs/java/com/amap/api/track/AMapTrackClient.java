// Stand-in for the AMap track client (no track service here). Each call answers on the main
// thread with the SDK's status codes: 2005 service started / 2007 already running, 2014 service
// stopped, 2010 gathering started / 2009 already gathering, 2013 gathering stopped.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapTrackClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean tracking;
    private boolean gathering;

    public AMapTrackClient(Context context) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void setTrackId(long trackId) {
    }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        int status = tracking ? 2007 : 2005;
        tracking = true;
        handler.post(() -> {
            if (status == 2005) listener.onBindServiceCallback(2001, "bind service success");
            listener.onStartTrackCallback(status, status == 2005 ? "start track success" : "track already started");
        });
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        tracking = false;
        gathering = false;
        handler.post(() -> listener.onStopTrackCallback(2014, "stop track success"));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        int status = gathering ? 2009 : 2010;
        gathering = true;
        handler.post(() -> listener.onStartGatherCallback(status, status == 2010 ? "start gather success" : "gather already started"));
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        gathering = false;
        handler.post(() -> listener.onStopGatherCallback(2013, "stop gather success"));
    }
}
