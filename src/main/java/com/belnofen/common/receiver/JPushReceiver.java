/*
 * Turns each JPush custom message into a notification. The broadcast's message text is parsed as a
 * JPushBean, and any non-null result is passed with the context to JPushHelper, which builds the
 * notification.
 */
package com.belnofen.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnofen.common.utils.Logger;
import com.google.gson.Gson;

import cn.jpush.android.api.JPushInterface;

/**
 * Gets JPush's custom messages: the message is a JPushBean in JSON and becomes a notification.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other JPush broadcasts, such as registration or notification events, reach this receiver
        // and are ignored here.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            Logger.d("JPush 自定义消息 " + message);
            // Gson returns null for a null or empty message, and the null check below drops that
            // case.
            JPushBean bean = new Gson().fromJson(message, JPushBean.class);
            if (bean != null) {
                JPushHelper.getInstance().getNotification(context, bean);
            }
        }
    }
}
