// Stand-in for the wallet payment service (not available here): it opens no wallet screen and
// answers every pay order as unpaid (code 0). Only tests may switch it to paid with setPaid.
package com.peltevex.wallet.core.ipc;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.peltevex.wallet.core.ipc.config.ENV;
import com.peltevex.wallet.core.ipc.model.PayOrderInfo;
import com.peltevex.wallet.library.util.CallBackUtils;

public class WalletManager {
    private static final Service SERVICE = new Service();
    private static boolean sPaid;

    public static void init(Context context, ENV env, boolean debug) {
    }

    public static Service getService() {
        return SERVICE;
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static class Service {

        public void launchWallet(Activity activity, String userId) {
            unavailable(activity);
        }

        public void launchWallet(Activity activity, String userId, boolean paOpen, boolean walletOpen) {
            unavailable(activity);
        }

        public void jumpToWallet(Activity activity, String userId, int page) {
            unavailable(activity);
        }

        /** Answers on the main thread, after the caller has set its pay callback. */
        public void jumpToPayOrder(Activity activity, PayOrderInfo info) {
            new Handler(Looper.getMainLooper()).post(() -> {
                CallBackUtils.PaySuccInterface callback = CallBackUtils.getInstance().getPsInterface();
                if (callback != null) {
                    callback.paySucc(sPaid ? 1 : 0);
                }
            });
        }

        private void unavailable(Activity activity) {
            Toast.makeText(activity, "钱包服务不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
