/*
 * Callback stored through CommonApp.setWalletListener and called with an activity and a uuid.
 */
package com.belnofen.common.callback;

import android.app.Activity;

public interface WalletListener {
    void toWallet(Activity activity, String uuid);
}
