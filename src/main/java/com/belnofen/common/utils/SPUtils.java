/*
 * Stores simple flags in the app's default SharedPreferences, reached through the CommonApp
 * instance.
 */
package com.belnofen.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belnofen.common.CommonApp;

public class SPUtils {

    public static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(CommonApp.getInstance());
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, but the in-memory value changes at once, so an
        // immediate getBoolean sees it.
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }
}
