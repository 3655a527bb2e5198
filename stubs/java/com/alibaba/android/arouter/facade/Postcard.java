// Stand-in for ARouter's Postcard (com.alibaba:arouter-api): the extras for one path and the jump.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public final class Postcard {
    private final Context appContext;
    private final Class<?> destination;
    private final Bundle extras = new Bundle();

    public Postcard(Context appContext, Class<?> destination) {
        this.appContext = appContext;
        this.destination = destination;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return navigation(context, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        navigation((Context) activity, requestCode);
    }

    /** A path with no screen starts nothing; an activity jump answers null, as ARouter does. */
    private Object navigation(Context context, int requestCode) {
        // Returns null without notice; ARouter instead reports a missing route through a debug
        // toast, the callback's onLost or a degrade service.
        if (destination == null) return null;
        Context from = context != null ? context : appContext;
        Intent intent = new Intent(from, destination).putExtras(extras);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        } else if (requestCode >= 0) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
        return null;
    }
}
