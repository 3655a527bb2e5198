/*
 * Shows toasts from any thread with the application context. init must run first; until then
 * string toasts are silently dropped.
 */
package com.belnofen.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.belnofen.common.CommonApp;

public class Toaster {
    private static Context sContext;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init() {
        sContext = CommonApp.getInstance();
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(@StringRes int resId) {
        // Resolving the resource reads sContext directly, so this overload needs init to have run.
        show(sContext.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(String msg, int duration) {
        // Null, empty and whitespace-only messages show nothing.
        if (sContext == null || StringUtils.isBlank(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, msg, duration).show();
        } else {
            // Toasts must be made on the main thread, so calls from other threads are posted to
            // the main looper.
            sHandler.post(() -> Toast.makeText(sContext, msg, duration).show());
        }
    }
}
