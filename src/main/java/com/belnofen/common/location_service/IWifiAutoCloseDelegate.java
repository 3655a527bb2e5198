package com.belnofen.common.location_service;

import android.content.Context;

/**
 * Keeps location working while the screen is off and the system would drop Wi-Fi.
 */
public interface IWifiAutoCloseDelegate {

    boolean isUseful(Context context);

    void initOnServiceStarted(Context context);

    void onLocateSuccess(Context context, boolean isScreenOn, boolean isNetAvailable);

    void onLocateFail(Context context, int errorCode, boolean isScreenOn, boolean isNetAvailable);
}
