/*
 * Runs a service that keeps a location client running and uploads each usable fix to the server
 * while a user is logged in. On start it applies the keep-alive notification, turns on Wi-Fi power
 * saving if the delegate reports it usable, starts single-point location, then asks the server for
 * track settings. A reply with errcode "10000" stores the terminal, restarts location at the
 * gather interval and starts the track handler with that notification. Bus events switch between
 * track mode (type 1) and single-point mode (type 2), and the one location client is reused across
 * restarts until onDestroy.
 */
package com.belnofen.common.location_service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belnofen.common.common.system.LocationModel;
import com.belnofen.common.common.system.SystemModel;
import com.belnofen.common.common.system.mobel.param.UploadGpsParam;
import com.belnofen.common.common.system.mobel.response.TrackResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.location_service.track.TrackHandle;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.model.event.TrackEvent;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.receiver.NotificationHandle;
import com.belnofen.common.utils.DelayUtils;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.NetStatusUtil;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.map.LocationUtils;

public class LocationService extends NotificationService {

    private static final String TAG = "LocationService";
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption defaultOption;
    private Notification notification;
    //省电自动关闭WiFi代理
    private IWifiAutoCloseDelegate mWifiAutoCloseDelegate = new WifiAutoCloseDelegate();
    //是否可以进行智能省电（关闭wifi）操作
    private boolean mIsWifiCloseable = false;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);

        // The notification must be kept before starTrackService runs, because the track callback
        // passes it to startTrack.
        notification = applyNotiKeepMech();

        // When the delegate is not usable, mIsWifiCloseable stays false and the listener skips all
        // power-saving calls.
        if (mWifiAutoCloseDelegate.isUseful(getApplicationContext())) {
            mIsWifiCloseable = true;//可以智能省电
            mWifiAutoCloseDelegate.initOnServiceStarted(getApplicationContext());
        }
        // Single-point location starts at once, so fixes flow while the track settings request is
        // still pending.
        startLocation();
        starTrackService();
        // 已登录时不自动重启，未登录时保持粘性
        return CPersisData.getIsLogin() ? START_NOT_STICKY : START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so bus events only reach a live service.
        BusManager.getBus().register(this);
    }

    @Subscribe
    public void onTrackEvent(TrackEvent trackEvent) {
        // Types other than 1 and 2 are ignored.
        if (trackEvent.getType() == 1) {
            //开启轨迹
            starTrackService();
        } else if (trackEvent.getType() == 2) {
            //关闭轨迹
            TrackHandle.getInstance().stopTrack();
            // Once tracking stops, location goes on with the default option's interval instead of
            // the gather interval.
            startLocation();//单点定位
        }
    }

    /**
     * 开启轨迹定位
     */
    private void starTrackService() {
        new LocationModel().getTrackInfo(new ObserverOnNextListener<TrackResponse>() {
            @Override
            public void onNext(TrackResponse response) {
                if (response != null) {
                    // Only errcode "10000" counts as success; any other or blank code is logged,
                    // and a null response is dropped without a log.
                    if (StringUtils.isNotBlank(response.getErrcode()) && response.getErrcode().equals("10000")) {
                        CMemoryData.setTrackBean(response.getTerminal());
                        // The gather interval is in seconds; for example 5 becomes a 5000 ms
                        // location interval.
                        startLocation(StringUtils.getIntToString(response.getGatherInterval()));
                        TrackHandle.getInstance().setInterval(StringUtils.getIntToString(response.getGatherInterval()), StringUtils.getIntToString(response.getPackInterval()));
                        TrackHandle.getInstance().startTrack(notification);
                    } else {
                        Logger.e("轨迹接口错误 " + response.getErrcode() + " " + response.getErrmsg());
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                Logger.d("轨迹接口错误 onError" + code + " " + msg);
                // Retries after 2 s. The counter goes 0 to 4 across four retries, and on the fifth
                // error 4 > 3 resets it to 0 and stops.
                DelayUtils.delay(2000, () -> {
                    if (reRequestNum > 3) {
                        reRequestNum = 0;
                        return;
                    }
                    reRequestNum++;
                    starTrackService();
                });
            }
        });
    }


    /**
     * 重新请求次数
     */
    private int reRequestNum = 0;

    @Override
    public void onDestroy() {
        // Location is stopped before the client is destroyed and the field cleared, so a later
        // start builds a fresh client.
        stopLocation();// 停止定位
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // Tracking, the keep-alive notification and the bus subscription are all released before
        // the superclass teardown.
        TrackHandle.getInstance().stopTrack();
        unApplyNotiKeepMech();
        closeNotify();
        BusManager.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * 轨迹模式
     *
     * @param interval 单位：秒
     */
    void startLocation(int interval) {
        // Stopping first means a restart with new options replaces any running request instead of
        // running beside it.
        stopLocation();// 停止定位
        if (mLocationClient == null) {
            // The constructor can throw; on failure the method returns with the field still null,
            // so the next start call tries again.
            try {
                mLocationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        defaultOption = LocationUtils.getDefaultOption();
        // The long literal keeps seconds-to-milliseconds in long arithmetic; 10 s becomes 10000
        // ms.
        defaultOption.setInterval(interval * 1000L);//单位：毫秒
        mLocationClient.setLocationOption(defaultOption);//给定位客户端对象设置定位参数
        mLocationClient.setLocationListener(locationListener);// 设置定位监听
        mLocationClient.startLocation();// 启动定位
    }

    /**
     * 单点定位
     */
    void startLocation() {
        stopLocation();// 停止定位
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // No interval is set here, so whatever the default option holds applies.
        defaultOption = LocationUtils.getDefaultOption();
        mLocationClient.setLocationOption(defaultOption);//给定位客户端对象设置定位参数
        mLocationClient.setLocationListener(locationListener);// 设置定位监听
        mLocationClient.startLocation();// 启动定位
    }

    void stopLocation() {
        // Does nothing when no client has been created yet.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {

        // Every fix is offered for upload first; the power-saving steps follow only when enabled.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // 发送定位更新广播
            sendLocationBroadcast(amapLocation);

            //不可进行智能省电时直接返回
            if (!mIsWifiCloseable) {
                return;
            }
            // Error code 0 means a successful fix; any other code goes to the failure path with
            // that code.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功时的调用
                mWifiAutoCloseDelegate.onLocateSuccess(getApplicationContext(),
                        PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetStatusUtil.isNetworkAvailable(getApplicationContext()));
            } else {
                //定位失败时的调用
                mWifiAutoCloseDelegate.onLocateFail(getApplicationContext(),
                        amapLocation.getErrorCode(),
                        PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetStatusUtil.isNetworkAvailable(getApplicationContext())
                );
            }
        }

        private void sendLocationBroadcast(AMapLocation amapLocation) {
            // Only positive longitude and latitude pass, so a fix such as (116.4, 39.9) is kept
            // and a zero pair from a failed fix is dropped.
            if (amapLocation != null
                    && amapLocation != null
                    && amapLocation.getLongitude() > 0
                    && amapLocation.getLatitude() > 0) {
                UploadGpsParam intent = new UploadGpsParam(amapLocation);
                // The cached location is updated even when the user is not logged in.
                CMemoryData.setLocationInfo(intent);
                // Upload needs both a non-blank mobile and a logged-in flag.
                if (StringUtils.isNotBlank(CMemoryData.getUserMobile()) && CPersisData.getIsLogin()) {
                    requestServer(intent);
                } else {
                    Logger.e(TAG, "用户未登录缺少请求头字段mobile");
                }
            }
        }

    };

    private void requestServer(UploadGpsParam intent) {
        Logger.d(TAG, intent.toString());
        // Only success is logged; the response content is not used.
        new SystemModel().uploadGps(intent, response -> Logger.d(TAG, "GPS上传成功"));
    }

    public void closeNotify() {
        //清理通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(NOTI_ID);
            stopForeground(true); // 停止前台服务--参数：表示是否移除之前的通知
        } else {
            new NotificationHandle(this).getManager().cancel(NOTI_ID);
        }
    }
}
