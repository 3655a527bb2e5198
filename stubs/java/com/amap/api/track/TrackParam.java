// Stand-in for the AMap track SDK's service/terminal parameters (the stand-in client keeps none).
package com.amap.api.track;

import android.app.Notification;

public class TrackParam {
    public TrackParam(long sid, long tid) {
    }

    public void setNotification(Notification notification) {
    }
}
