// Stand-in for the JPush push SDK entry point (no push service on this host). A custom message
// arrives as the SDK sends it: a broadcast ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
