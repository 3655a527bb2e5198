package com.peltevex.goods;

import android.app.Activity;

import com.belnofen.common.config.CMemoryData;
import com.peltevex.wallet.core.ipc.WalletManager;

/**
 * The common WalletUtils plus the entry points this app calls with more arguments.
 */
public class WalletUtils extends com.belnofen.common.utils.WalletUtils {

    /**
     * Wallet home, told whether the PA account and the wallet are open.
     */
    public static void launchWalletMain(Activity mContext, boolean paOpen, boolean walletOpen) {
        WalletManager.getService().launchWallet(mContext, CMemoryData.getUserState().getUser_id(), paOpen, walletOpen);
    }

    /**
     * The wallet's bill page; the wallet itself finds the order's bill there.
     */
    public static void launchWalletBill(Activity mContext, String orderId) {
        launchWalletBill(mContext);
    }
}
