// Stand-in for the AMap location client. The device position is a setting: system property
// "amap.location" = "lat,lng,city,cityCode,adCode[,province,district,address]"
// (cityCode is not used). startLocation
// delivers a fix on the main thread, then one every option interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String DEFAULT_LOCATION = "39.909187,116.397451,北京市,010,110101,北京市,东城区,北京市东城区天安门广场";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationListener listener;
    private long interval = 2000;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        interval = option.getInterval();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (listener == null) return;
        handler.postDelayed(deliver, interval);
        String[] f = System.getProperty("amap.location", DEFAULT_LOCATION).split(",");
        String city = f[2];
        listener.onLocationChanged(new AMapLocation(Double.parseDouble(f[0]), Double.parseDouble(f[1]),
                f.length > 5 ? f[5] : city, city, f.length > 6 ? f[6] : "", f[4], f.length > 7 ? f[7] : city));
    }
}
