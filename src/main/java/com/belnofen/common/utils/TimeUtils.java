/*
 * Formats and parses times with SimpleDateFormat in the CHINA locale, and builds short relative
 * labels from millisecond strings. A new formatter is made on each call.
 */
package com.belnofen.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getFormatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Throws IllegalArgumentException when time does not match pattern.
     */
    public static long getMillis(String time, String pattern) {
        try {
            // A null time raises NullPointerException, and that is also converted below.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Calendar getCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Relative text for a millisecond time string: 刚刚, x分钟前, x小时前, x天前, else the date.
     */
    public static String displayTime(String time) {
        // Blank, unparsable or non-positive input gives "".
        long millis = StringUtils.getLongToString(time);
        if (millis <= 0) {
            return "";
        }
        // Whole minutes elapsed. A future time gives a negative count and falls into 刚刚.
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Hours are truncated, so 90 minutes shows 1小时前.
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            // Under 30 days. For example, 2 days and 5 hours shows 2天前.
            return minutes / (24 * 60) + "天前";
        }
        return getFormatDate(millis, "yyyy-MM-dd");
    }
}
