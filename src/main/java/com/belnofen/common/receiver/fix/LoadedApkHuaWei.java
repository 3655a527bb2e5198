package com.belnofen.common.receiver.fix;

import android.app.Application;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * Huawei ROMs cap the broadcast receivers of apps outside LoadedApk's receiver white list
 * ("Register too many Broadcast Receivers"); this adds the app's package to that list.
 * Other devices are left alone.
 */
public class LoadedApkHuaWei {

    @SuppressWarnings("unchecked")
    public static void hookHuaWeiVerifier(Application app) {
        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        try {
            Object loadedApk = field(Application.class, "mLoadedApk").get(app);
            Object resource = field(loadedApk.getClass(), "mReceiverResource").get(loadedApk);
            Field whiteListField = field(resource.getClass(), "mWhiteList");
            Object whiteList = whiteListField.get(resource);
            if (whiteList instanceof List) {
                ((List<String>) whiteList).add(app.getPackageName());
            } else if (whiteList instanceof String[]) {
                String[] list = Arrays.copyOf((String[]) whiteList, ((String[]) whiteList).length + 1);
                list[list.length - 1] = app.getPackageName();
                whiteListField.set(resource, list);
            }
        } catch (Exception ignored) {
            // Not the expected ROM layout: nothing to fix.
        }
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
