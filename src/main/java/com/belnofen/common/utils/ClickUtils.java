package com.belnofen.common.utils;

public class ClickUtils {
    private static long sLastClick;

    public static boolean isFastClick() {
        return isFastClick(500);
    }

    /**
     * True when the previous accepted click was less than ms ago.
     */
    public static boolean isFastClick(int ms) {
        long now = System.currentTimeMillis();
        if (now - sLastClick < ms) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
