/*
 * Base class for the location service. Binding returns an AIDL stub whose methods do nothing.
 * Subclasses call applyNotiKeepMech to put the service in the foreground with a notification under
 * NOTI_ID, and unApplyNotiKeepMech to leave the foreground. The notification's tap intent opens
 * the app's launch activity when the package has one.
 */
package com.belnofen.common.location_service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.belnofen.common.ILocationServiceAIDL;
import com.belnofen.common.receiver.NotificationHandle;

/**
 * Runs as a foreground service while the notification is applied, so location keeps going in
 * the background.
 */
public abstract class NotificationService extends Service {
    protected static final int NOTI_ID = 1001;

    /** Binding keeps the service running while a client holds it. */
    @Override
    public IBinder onBind(Intent intent) {
        return new ILocationServiceAIDL.Stub() {
            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) {
            }

            @Override
            public void onFinishBind() {
            }
        };
    }

    protected Notification applyNotiKeepMech() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // FLAG_IMMUTABLE exists only from API 23, so older devices pass no flags. When there is no
        // launch intent, null is passed on as the tap intent.
        PendingIntent pIntent = launch == null ? null : PendingIntent.getActivity(this, 0, launch,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Notification notification = new NotificationHandle(this).crate("定位服务", "正在获取位置信息", pIntent);
        startForeground(NOTI_ID, notification);
        return notification;
    }

    protected void unApplyNotiKeepMech() {
        // Passing true also removes the notification.
        stopForeground(true);
    }
}
