/*
 * Null-tolerant string helpers: an emptiness test and null-to-empty conversion.
 */
package com.peltevex.wallet.library.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
