/*
 * Forwards a title, text and PendingIntent to a NotificationHandle that is built once from the
 * given context and kept for this object's lifetime.
 */
package com.belnofen.common.receiver;

import android.app.PendingIntent;
import android.content.Context;

public class NotificationUtils {
    private final NotificationHandle handle;

    public NotificationUtils(Context context) {
        handle = new NotificationHandle(context);
    }

    public void sendNotification(String title, String text, PendingIntent intent) {
        handle.notify(title, text, intent);
    }
}
