/*
 * Formats a millisecond epoch string as yyyy-MM-dd HH:mm:ss; a null or non-numeric input makes
 * Long.parseLong throw NumberFormatException.
 */
package com.peltevex.wallet.library.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Millisecond time string as yyyy-MM-dd HH:mm:ss.
     */
    public static String getStrTime_long(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
