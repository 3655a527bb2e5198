/*
 * Keeps a single Wi-Fi lock, created by initOnServiceStarted. That method must run before the
 * locate callbacks; until it has run, the lock is null and the callbacks do nothing. Creating the
 * lock only once keeps a repeated service start from replacing a lock that is still held.
 */
package com.belnofen.common.location_service;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds a Wi-Fi lock after a fix fails with the screen off and no network, and lets it go once
 * the screen is back on.
 */
public class WifiAutoCloseDelegate implements IWifiAutoCloseDelegate {
    private WifiManager.WifiLock wifiLock;

    @Override
    public boolean isUseful(Context context) {
        // Useful whenever the system provides a Wi-Fi service.
        return context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) != null;
    }

    @Override
    public void initOnServiceStarted(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiLock == null) {
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "LocationService");
            // Not reference counted, so one release frees the lock however many acquires came
            // before it.
            wifiLock.setReferenceCounted(false);
        }
    }

    @Override
    public void onLocateSuccess(Context context, boolean isScreenOn, boolean isNetAvailable) {
        if (isScreenOn && wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    @Override
    public void onLocateFail(Context context, int errorCode, boolean isScreenOn, boolean isNetAvailable) {
        // Acquires only when the lock is not already held, so repeated failures do not stack
        // acquires.
        if (!isScreenOn && !isNetAvailable && wifiLock != null && !wifiLock.isHeld()) {
            wifiLock.acquire();
        }
    }
}
