// Stand-in for ARouter's launcher (com.alibaba:arouter-api). Routes come from the @Route of the
// activities the manifest declares, read once from the PackageManager.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application app;
    private static Map<String, Class<?>> routes;

    public static void init(Application application) {
        app = application;
    }

    public static void openDebug() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(app, routes().get(path));
    }

    private static synchronized Map<String, Class<?>> routes() {
        if (routes == null) {
            if (app == null) throw new IllegalStateException("ARouter.init(Application) first");
            routes = new HashMap<>();
            try {
                ActivityInfo[] activities = app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities != null) {
                    for (ActivityInfo info : activities) {
                        try {
                            Class<?> c = Class.forName(info.name, false, app.getClassLoader());
                            Route route = c.getAnnotation(Route.class);
                            if (route != null) routes.put(route.path(), c);
                        } catch (ClassNotFoundException ignored) {
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return routes;
    }
}
