/*
 * Sets up the app's shared libraries in two static stages, init and then initDelay, and keeps the
 * Application and a wallet callback in static fields for the rest of the program. init stores the
 * Application and picks the debug flag from NetConstant.ENVIRONMENT through initConfig. It then
 * sets up logging and routing with that flag. initDelay reads sApp and isDebug, so it must run
 * after init; it starts push, crash reporting, analytics, sharing, Pgyer and the map privacy
 * flags.
 */
package com.belnofen.common;

import android.app.Application;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.belnofen.common.callback.WalletListener;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.thread.ThreadPoolManager;
import com.belnofen.common.model.http.NetConstant;
import com.belnofen.common.receiver.fix.LoadedApkHuaWei;
import com.belnofen.common.utils.CrashHandler;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.Toaster;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.tencent.bugly.webank.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class CommonApp extends Application {
    private static final int DEV = 0;
    private static final int TEST = 1;
    private static final int BAOLEI = 2;
    private static final int PRODUCT = 3;
    /**
     * Starts as TEST, but init always overwrites it with PRODUCT, BAOLEI or DEV, so TEST remains
     * only if init is not called.
     */
    public static int config = TEST;
    private static Application sApp;
    private static WalletListener mWalletListener;
    /**
     * Defaults to true and turns false only for PRODUCT; Logger, ARouter and JPush take their
     * debug mode from it.
     */
    public static boolean isDebug = true;

    /**
     * Returns null until init has stored an Application.
     */
    public static Application getInstance() {
        return sApp;
    }

    public static void init(Application app) {
        sApp = app;
        Toaster.init();
        ThreadPoolManager.newInstance().perpare();
        // The match is exact and case-sensitive: "release" gives PRODUCT, "bastion" gives BAOLEI,
        // and any other value, e.g. "test", falls to DEV with debug on.
        if (NetConstant.ENVIRONMENT.equals("release")) {
            initConfig(PRODUCT);
        } else if (NetConstant.ENVIRONMENT.equals("bastion")) {
            initConfig(BAOLEI);
        } else {
            initConfig(DEV);
        }
        Logger.setDebug(isDebug);
        if (isDebug) {
            // ARouter needs its debug mode opened before ARouter.init, so this has to stay above
            // that call.
            ARouter.openDebug();
        }
        ARouter.init(sApp);
        LoadedApkHuaWei.hookHuaWeiVerifier(app);
        // Collection permission is turned off here and is only granted again inside initDelay.
        JCollectionAuth.setAuth(getInstance(), false);
    }

    public static void initDelay() {
        Logger.e("initDelay", "initDelay");
        JCoreInterface.setWakeEnable(sApp, false);
        JPushInterface.init(sApp);
        JPushInterface.setDebugMode(isDebug);
        JCollectionAuth.setAuth(getInstance(), true);
        //bugly初始化
        if (CMemoryData.getAppSorce().equals("5")) {
            CrashReport.initCrashReport(sApp, "YOUR_BUGLY_APP_ID_A", true);
            //初始化友盟SDK
            UMConfigure.init(sApp, "YOUR_UMENG_APP_KEY_A", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            // 微信
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID_A", "YOUR_WEIXIN_APP_SECRET_A");
        } else {
            CrashReport.initCrashReport(sApp, "YOUR_BUGLY_APP_ID_B", true);
            //初始化友盟SDK
            UMConfigure.init(sApp, "YOUR_UMENG_APP_KEY_B", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            // 微信
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID_B", "YOUR_WEIXIN_APP_SECRET_B");
        }
        //初始化错误日志上报的异常捕捉
        CrashHandler.getInstance().init(sApp);
        /***
         * 初始化蒲公英SDK（debug与release包都加）
         */
        initPgyerSDK(sApp);
        // 设置隐私政策包含高德隐私政策且已展示给用户
        AMapLocationClient.updatePrivacyShow(sApp, true, true);
        // 设置用户已同意隐私政策
        AMapLocationClient.updatePrivacyAgree(sApp, true);
    }

    /**
     * 蒲公英SDK
     */
    private static void initPgyerSDK(Application mApplication) {
        new PgyerSDKManager.Init()
                .setContext(mApplication)
                .start();
    }


    /**
     * Holds one listener at a time; a new call replaces the old one and null clears it.
     */
    public static void setWalletListener(WalletListener walletListener) {
        mWalletListener = walletListener;
    }

    public static WalletListener getWalletListener() {
        return mWalletListener;
    }

    /**
     * Example: PRODUCT sets isDebug to false and config to 3, while BAOLEI sets isDebug to true
     * and then runs into the empty default.
     */
    private static void initConfig(int config) {
        switch (config) {
            case DEV:
                isDebug = true;
                break;
            case TEST:
                isDebug = true;
                break;
            case PRODUCT:
                isDebug = false;
                break;
            case BAOLEI:
                isDebug = true;
            default:
                break;
        }
        CommonApp.config = config;
    }


}
