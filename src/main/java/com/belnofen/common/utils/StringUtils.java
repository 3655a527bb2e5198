package com.belnofen.common.utils;

import androidx.annotation.StringRes;

import com.belnofen.common.CommonApp;

import java.math.BigDecimal;
import java.util.Collection;

public class StringUtils {

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 0 for blank or unparsable text.
     */
    public static double getDoubleToString(String s) {
        try {
            return isBlank(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Like getDoubleToString, rounded half up to 2 decimals.
     */
    public static double getDoubleToString2(String s) {
        return BigDecimal.valueOf(getDoubleToString(s)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int getIntToString(String s) {
        return (int) getDoubleToString(s);
    }

    public static long getLongToString(String s) {
        try {
            return isBlank(s) ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return (long) getDoubleToString(s);
        }
    }

    /**
     * True when a is numerically greater than b.
     */
    public static boolean compare(String a, String b) {
        return getDoubleToString(a) > getDoubleToString(b);
    }

    /**
     * Lower-bound test: true when the bound a lies above b, so b == a is still in range.
     */
    public static boolean compareEB(String a, String b) {
        return compare(a, b);
    }

    public static String format(@StringRes int resId) {
        return CommonApp.getInstance().getString(resId);
    }
}
