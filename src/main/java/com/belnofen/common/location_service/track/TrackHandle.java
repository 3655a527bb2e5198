/*
 * Drives the lifecycle of an AMap track service through one shared AMapTrackClient. startTrack
 * starts the service, and the start callback then sets the track id and starts gathering. Stopping
 * runs the other way: stopTrack stops gathering first if it is running, and the gather-stop
 * callback then stops the service. Two flags, set only in the callbacks, record whether the
 * service and gathering run and decide which call comes next. Failed steps are retried after a
 * delay through DelayUtils, sharing one counter, and are reported to CrashReport once the counter
 * passes 3.
 */
package com.belnofen.common.location_service.track;

import android.app.Notification;
import android.os.Build;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.belnofen.common.CommonApp;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.utils.DelayUtils;
import com.belnofen.common.utils.Logger;
import com.tencent.bugly.webank.crashreport.CrashReport;

public class TrackHandle {

    private static TrackHandle instance;
    /**
     * Created together with the singleton with CommonApp's instance, so setInterval and every
     * track call use this one client.
     */
    private static AMapTrackClient aMapTrackClient;
    private String TAG = "猎鹰服务管理";
    private boolean isServiceRunning = false, isGatherRunning = false;
    /**
     * One counter is shared by all four retry paths. Failures seen with the counter at 0, 1, 2 and
     * 3 each bump it and retry. A fifth failure, seen with the counter at 4, posts the exception
     * and resets the counter to 0 instead of retrying.
     */
    private int restartServiceNum = 0;
    /**
     * Saved so that the delayed retry in onStartTrackCallback can call startTrack again with the
     * same notification.
     */
    private Notification notification;

    public static TrackHandle getInstance() {
        if (instance == null) {
            instance = new TrackHandle();
            aMapTrackClient = new AMapTrackClient(CommonApp.getInstance());
        }
        return instance;
    }

    /**
     * Passes the gather and pack intervals straight to the shared client.
     */
    public void setInterval(int gatherInterval,int packInterval) {
        aMapTrackClient.setInterval(gatherInterval, packInterval);
    }

    public void removeTr() {

    }

    public void startTrack(Notification notification) {
        this.notification = notification;
        // Only the running flag guards this, so a call made while an earlier start is still
        // pending sends another start request.
        if (!isServiceRunning) {
            // sid and tid are read as long from the TrackBean held in CMemoryData.
            TrackParam trackParam = new TrackParam(CMemoryData.getTrackBean().getSid(), CMemoryData.getTrackBean().getTid());
            // The notification is handed to TrackParam only from Android O (API 26) on; earlier
            // versions start without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                trackParam.setNotification(notification);
            }
            aMapTrackClient.startTrack(trackParam, onTrackListener);
        }
    }

    public void stopTrack() {
        // When gathering runs, this stops gathering only. The service itself is stopped once the
        // gather stop reports 2013. Otherwise the service is stopped directly.
        if (isServiceRunning && isGatherRunning) {
            aMapTrackClient.stopGather(onTrackListener);
        } else if (isServiceRunning) {
            aMapTrackClient.stopTrack(new TrackParam(CMemoryData.getTrackBean().getSid(), CMemoryData.getTrackBean().getTid()), onTrackListener);
        }
    }

    //回调监听
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int i, String s) {
            Logger.d(TAG, "onBindServiceCallback, status: " + i + ", msg: " + s);
        }

        /**
         * 开启服务回调
         * */
        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Both codes count as a running service. Gathering is started here only if it is not
            // already flagged, and the track id from TrackBean is set before startGather so that
            // the gathered points go to that track.
            if (status == 2005 || status == 2006) {
                /**
                 *  服务启动成功（含无网络时启动成功）
                 * */
                Logger.d(TAG, "服务成功启动");
                isServiceRunning = true;
                if (!isGatherRunning) {
                    aMapTrackClient.setTrackId(CMemoryData.getTrackBean().getTrid());
                    aMapTrackClient.startGather(onTrackListener);
                }
            } else if (status == 2007) {
                /**
                 * 已经启动
                 * */
                Logger.d(TAG, "服务已经启动");
                // For an already started service only the service flag is set; this branch does
                // not start gathering.
                isServiceRunning = true;
            } else {
                Logger.d(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
                // After 2000 ms startTrack is retried with the saved notification.
                // isServiceRunning is still false at this point, so the retry sends a new start
                // request.
                DelayUtils.delay(2000, ()-> {
                    if(restartServiceNum > 3) {
                        restartServiceNum = 0;
                        CrashReport.postCatchedException(new Throwable(TAG + " error onStartTrackCallback, status: " + status + ", msg: " + msg));
                    } else {
                        restartServiceNum++;
                        startTrack(notification);
                    }
                });
            }
        }

        //关闭回调服务
        @Override
        public void onStopTrackCallback(int status, String msg) {
            // Code 2014 ends the two-step stop, so both flags are cleared and a later startTrack
            // will start the service again.
            if (status == 2014) {
                // 停止服务成功
                Logger.d(TAG, "停止服务成功");
                isServiceRunning = false;
                isGatherRunning = false;
            } else {
                Logger.d(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + msg);
                // The retry goes through stopTrack, which reads the flags again, so it stops
                // gathering first if gathering is still flagged.
                DelayUtils.delay(1000, ()-> {
                    if(restartServiceNum > 3) {
                        restartServiceNum = 0;
                        CrashReport.postCatchedException(new Throwable(TAG + " error onStopTrackCallback, status: " + status + ", msg: " + msg));
                    } else {
                        restartServiceNum++;
                        stopTrack();
                    }
                });
            }
        }

        //开启采集回调
        @Override
        public void onStartGatherCallback(int status, String msg) {
            // Codes 2010 and 2009 both mean gathering runs, so a later stopTrack will stop
            // gathering before it stops the service.
            if (status == 2010) {
                Logger.d(TAG, "定位采集开启成功");
                isGatherRunning = true;
            } else if (status == 2009) {
                Logger.d(TAG, "定位采集已经开启");
                isGatherRunning = true;
            } else {
                Logger.d(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
                // The retry sets the track id again before startGather, just as the first attempt
                // does in onStartTrackCallback.
                DelayUtils.delay(2000, ()-> {
                    if(restartServiceNum > 3) {
                        restartServiceNum = 0;
                        CrashReport.postCatchedException(new Throwable(TAG + " error onStartGatherCallback, status: " + status + ", msg: " + msg));
                    } else {
                        restartServiceNum++;
                        aMapTrackClient.setTrackId(CMemoryData.getTrackBean().getTrid());
                        aMapTrackClient.startGather(onTrackListener);
                    }
                });
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            // With code 2013 the stop begun by stopTrack continues: gathering is marked stopped
            // and the service stop is sent with the same sid and tid.
            if (status == 2013) {
                Logger.d(TAG, "定位采集停止成功");
                isGatherRunning = false;
                aMapTrackClient.stopTrack(new TrackParam(CMemoryData.getTrackBean().getSid(), CMemoryData.getTrackBean().getTid()), onTrackListener);
            } else {
                Logger.d(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + msg);
                DelayUtils.delay(1000, ()-> {
                    if(restartServiceNum > 3) {
                        restartServiceNum = 0;
                        CrashReport.postCatchedException(new Throwable(TAG + " error onStopGatherCallback, status: " + status + ", msg: " + msg));
                    } else {
                        restartServiceNum++;
                        // Only the gather stop is retried here; the service stop follows from the
                        // 2013 branch once this succeeds.
                        aMapTrackClient.stopGather(onTrackListener);
                    }
                });
            }
        }
    };
}
