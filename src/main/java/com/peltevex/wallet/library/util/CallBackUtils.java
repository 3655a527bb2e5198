/*
 * Process-wide holder for two callbacks the app supplies: the app registers them through the
 * setters, and wallet code reads them back through the getters on the one shared instance. Both
 * fields start null and stay null until set, so a reader must handle a callback that was never
 * registered.
 */
package com.peltevex.wallet.library.util;

import android.content.Context;

/**
 * Callbacks the wallet calls back into the app with: open an order, and the pay result.
 */
public class CallBackUtils {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final CallBackUtils INSTANCE = new CallBackUtils();
    private JumpWalletActivity jumpWalletActivity;
    private PaySuccInterface psInterface;

    public interface JumpWalletActivity {
        void jump(Context context, String orderId);
    }

    public interface PaySuccInterface {
        /**
         * code 1: paid.
         */
        void paySucc(int code);
    }

    public static CallBackUtils getInstance() {
        return INSTANCE;
    }

    public void setJumpWalletActivity(JumpWalletActivity jumpWalletActivity) {
        this.jumpWalletActivity = jumpWalletActivity;
    }

    public JumpWalletActivity getJumpWalletActivity() {
        return jumpWalletActivity;
    }

    public void setPsInterface(PaySuccInterface psInterface) {
        this.psInterface = psInterface;
    }

    public PaySuccInterface getPsInterface() {
        return psInterface;
    }
}
