/*
 * Runs work on the main thread after a delay through one shared main-looper Handler.
 */
package com.belnofen.common.utils;

import android.os.Handler;
import android.os.Looper;

public class DelayUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void delay(long ms, Runnable runnable) {
        sHandler.postDelayed(runnable, ms);
    }
}
