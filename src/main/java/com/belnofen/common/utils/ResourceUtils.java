/*
 * Reads strings and colors through the CommonApp instance, so no context needs to be passed in.
 */
package com.belnofen.common.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.belnofen.common.CommonApp;

public class ResourceUtils {

    public static String getString(@StringRes int resId) {
        return CommonApp.getInstance().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        // ContextCompat resolves the color on every API level.
        return ContextCompat.getColor(CommonApp.getInstance(), resId);
    }
}
