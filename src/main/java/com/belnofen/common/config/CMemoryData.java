/*
 * Process-wide static session state, plus fixed answers about which app type is running. Every set
 * of the login response, mobile or token is written to SharedPreferences. The login response is
 * also cached in a static field and rebuilt from its stored Gson JSON on the first get after a
 * restart. User state, location and track bean live only in static fields, so they are null until
 * set and null again in a new process.
 */
package com.belnofen.common.config;

import com.belnofen.common.common.login.mobel.response.LoginResponse;
import com.belnofen.common.common.system.mobel.param.UploadGpsParam;
import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.location_service.track.TrackBean;
import com.belnofen.common.utils.SPUtils;
import com.google.gson.Gson;

/**
 * Session data. The login (user, mobile, token) is also kept in SharedPreferences so that it
 * outlives the process as CPersisData's login flag does.
 */
public class CMemoryData {
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_MOBILE = "user_mobile";
    private static final String KEY_TOKEN = "user_token";

    private static LoginResponse sUserInfo;
    private static UserStateResponse sUserState;
    private static UploadGpsParam sLocationInfo;
    private static TrackBean sTrackBean;

    /** "4" = goods owner app (this app), "5" = car owner app, "6" = driver app. */
    public static String getAppSorce() {
        // Returns a constant, so isGoods always returns true and isCar and isDriver always return
        // false.
        return "4";
    }

    public static boolean isGoods() {
        return "4".equals(getAppSorce());
    }

    public static boolean isCar() {
        return "5".equals(getAppSorce());
    }

    public static boolean isDriver() {
        return "6".equals(getAppSorce());
    }

    public static LoginResponse getUserInfo() {
        // Lazy load: when the cache is null, the stored JSON is read. If nothing was stored, null
        // is returned and the next call reads preferences again.
        if (sUserInfo == null) {
            String json = SPUtils.getSharedPreferences().getString(KEY_USER_INFO, null);
            if (json != null) {
                sUserInfo = new Gson().fromJson(json, LoginResponse.class);
            }
        }
        return sUserInfo;
    }

    public static void setUserInfo(LoginResponse userInfo) {
        sUserInfo = userInfo;
        // The cache and the stored copy change together. A null userInfo writes a null string,
        // which SharedPreferences treats as removing the key, so a get after a restart also
        // returns null.
        SPUtils.getSharedPreferences().edit()
                .putString(KEY_USER_INFO, userInfo == null ? null : new Gson().toJson(userInfo)).apply();
    }

    public static String getUserMobile() {
        // Read straight from preferences on each call, with no in-memory copy; null until first
        // set.
        return SPUtils.getSharedPreferences().getString(KEY_USER_MOBILE, null);
    }

    public static void setUserMobile(String mobile) {
        SPUtils.getSharedPreferences().edit().putString(KEY_USER_MOBILE, mobile).apply();
    }

    public static String getToken() {
        return SPUtils.getSharedPreferences().getString(KEY_TOKEN, null);
    }

    public static void setToken(String token) {
        SPUtils.getSharedPreferences().edit().putString(KEY_TOKEN, token).apply();
    }

    public static UserStateResponse getUserState() {
        // Memory only: null after a process restart until it is set again.
        return sUserState;
    }

    public static void setUserState(UserStateResponse userState) {
        sUserState = userState;
    }

    public static UploadGpsParam getLocationInfo() {
        return sLocationInfo;
    }

    public static void setLocationInfo(UploadGpsParam locationInfo) {
        sLocationInfo = locationInfo;
    }

    public static TrackBean getTrackBean() {
        return sTrackBean;
    }

    public static void setTrackBean(TrackBean trackBean) {
        sTrackBean = trackBean;
    }
}
