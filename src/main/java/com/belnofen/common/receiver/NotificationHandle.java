/*
 * Wraps a Context to post a single ongoing notification. The constructor registers a channel group
 * and a high-importance channel on API 26 and later. getNotification builds the notification with
 * fixed icons and the caller's title, text and tap intent. notify posts it under one fixed id, so
 * each call replaces the previous one; the NotificationManager is looked up lazily and cached.
 */
package com.belnofen.common.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.belnofen.common.R;
import com.belnofen.common.utils.Logger;

public class NotificationHandle extends ContextWrapper {

    /**
     * The builder uses this id on API 26 and later, so it must match the channel registered in
     * createNotificationChannel.
     */
    public static final String CHANNEL_ID = "order channel";
    public static final int NOTIFICATION_ID = 999;
    public static final String CHANNEL_GROUP_ID = "order group";
    private static final String CHANNEL_NAME = "订单消息";
    private static final String CHANNEL_GROUP_NAME = "消息通知";

    private NotificationManager mManager;

    /**
     * Every new instance re-registers the group and channel; creating a channel whose id already
     * exists is allowed by the platform and keeps the settings the user has changed.
     */
    public NotificationHandle(Context base) {
        super(base);
        createNotificationChannel();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannelGroup group1 = new NotificationChannelGroup(CHANNEL_GROUP_ID, CHANNEL_GROUP_NAME);
            getManager().createNotificationChannelGroup(group1);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.canBypassDnd();
            channel.enableLights(false);
            // VISIBILITY_SECRET keeps notifications from this channel off the lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setLightColor(Color.RED);
            channel.canShowBadge();
            channel.enableVibration(false);

            channel.setGroup(CHANNEL_GROUP_ID);

            channel.getGroup();
            // Channel settings take effect when the channel is submitted, so this has to be set
            // before createNotificationChannel; after that the user controls them.
            channel.setBypassDnd(true);
            getManager().createNotificationChannel(channel);
        }
    }

    /**
     * Not synchronized. On API 26 and later the constructor calls this first, so mManager is
     * already cached when the instance is returned.
     */
    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public Notification crate(String title, String content, PendingIntent pIntent) {
        return getNotification(title, content, pIntent).build();
    }

    /**
     * On API 26 and later the builder is tied to CHANNEL_ID and the channel's importance governs
     * how it shows; older versions use the channel-less constructor, where PRIORITY_DEFAULT
     * applies.
     */
    private NotificationCompat.Builder getNotification(String title, String content, PendingIntent pIntent) {
        NotificationCompat.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(false);
        // Ongoing with auto-cancel off keeps the notification in the shade after a tap and stops
        // the user from swiping it away; it stays until replaced or cancelled.
        builder.setOngoing(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        builder.setContentText(content);

        builder.setSmallIcon(R.drawable.ic_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_car));
        builder.setContentIntent(pIntent);
        return builder;
    }

    public void notify(String title, String content, PendingIntent pIntent) {
        Logger.e("显示通知  ");
        // Each call builds a fresh Notification; reusing NOTIFICATION_ID replaces the one already
        // shown instead of adding another.
        getManager().notify(NOTIFICATION_ID, crate(title, content, pIntent));
    }

}
