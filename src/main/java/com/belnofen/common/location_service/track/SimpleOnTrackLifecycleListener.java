/*
 * Adapter for the AMap track lifecycle listener. All five callbacks ignore their status and
 * message. A subclass overrides only the bind, track or gather start and stop callbacks it reacts
 * to.
 */
package com.belnofen.common.location_service.track;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * OnTrackLifecycleListener with empty callbacks, to override only the ones needed.
 */
public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {

    @Override
    public void onBindServiceCallback(int status, String msg) {
    }

    @Override
    public void onStartTrackCallback(int status, String msg) {
    }

    @Override
    public void onStopTrackCallback(int status, String msg) {
    }

    @Override
    public void onStartGatherCallback(int status, String msg) {
    }

    @Override
    public void onStopGatherCallback(int status, String msg) {
    }
}
