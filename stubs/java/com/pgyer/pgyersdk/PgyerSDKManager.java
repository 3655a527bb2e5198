// Stand-in for the Pgyer SDK (app distribution and update check). The update check answers from
// the system properties "pgyer.newVersionUrl" (and "pgyer.newVersionDescription"): a new version
// exists only when a download URL is set.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

public class PgyerSDKManager {

    public static void checkVersionUpdate(Activity activity, CheckoutCallBack callBack) {
        String url = System.getProperty("pgyer.newVersionUrl");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (url == null || url.isEmpty()) {
                callBack.onNonentityVersionExist("no new version");
            } else {
                callBack.onNewVersionExist(new CheckSoftModel(url, System.getProperty("pgyer.newVersionDescription", "")));
            }
        });
    }

    public static class Init {
        public Init setContext(Application application) {
            return this;
        }

        public void start() {
        }
    }
}
