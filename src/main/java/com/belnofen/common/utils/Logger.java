/*
 * Wraps android.util.Log behind one switch. Nothing is written until setDebug(true), because
 * sDebug starts false.
 */
package com.belnofen.common.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";
    private static boolean sDebug = false;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            // String.valueOf turns a null message into "null" instead of passing null to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
