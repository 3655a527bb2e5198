/*
 * Reads and writes a few app flags in SharedPreferences, so they survive restarts. The login flag
 * defaults to false and the guide flag defaults to true. The select id is only ever written here,
 * through the preferences editor.
 */
package com.belnofen.common.config;

import com.belnofen.common.utils.SPUtils;

/**
 * Flags kept in SharedPreferences.
 */
public class CPersisData {
    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_IS_GUIDE = "is_guide";
    private static final String KEY_SELECT_ID = "select_id";

    public static boolean getIsLogin() {
        return SPUtils.getBoolean(KEY_IS_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        SPUtils.putBoolean(KEY_IS_LOGIN, isLogin);
    }

    /** True until the newbie guide has been shown. */
    public static boolean getIsGuide() {
        return SPUtils.getBoolean(KEY_IS_GUIDE, true);
    }

    public static void setIsGuide(boolean isGuide) {
        SPUtils.putBoolean(KEY_IS_GUIDE, isGuide);
    }

    public static void setSelectId(String selectId) {
        // apply() writes to disk in the background without blocking the caller.
        SPUtils.getSharedPreferences().edit().putString(KEY_SELECT_ID, selectId).apply();
    }
}
