/*
 * Installs itself as the JVM default uncaught-exception handler, logs each crash with its thread
 * name, and then passes it to whatever handler was installed before init.
 */
package com.belnofen.common.utils;

import android.content.Context;

/**
 * Logs uncaught exceptions, then hands them on to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Without this guard a second init would store this object as its own previous handler and
        // loop forever on a crash.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        android.util.Log.e("CrashHandler", "uncaught in " + t.getName(), e);
        // When no handler existed before, the crash is only logged.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
