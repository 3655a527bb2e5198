/*
 * Checks for an app update in two stages. First, the server version returned by
 * SystemModel.updateVersion is compared as an int with a local number chosen by app source. Only
 * if the server's is higher is the Pgyer SDK asked for its newer build. When the SDK reports one,
 * its download URL and description are written into the server response, which then goes to the
 * caller's listener. The settings variant also shows a toast when the server version is not
 * higher, while the SDK's no-update and failure results are only logged.
 */
package com.belnofen.common.common.system;

import com.belnofen.common.common.system.mobel.response.UpdateVersionResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

public class UpdateModel extends BaseModel<UpdateApi> {

    public UpdateModel(BaseActivity activity) {
        // Passes an extra base URL for UpdateApi to BaseModel and keeps the activity, which
        // updatePgy hands to the SDK as mActivity.
        super(UpdateApi.class, activity, "http://api.fir.im/apps/latest/");
    }

    public void updateVersion(final ObserverOnResultListener<UpdateVersionResponse> listener) {

        // A fresh activity-free SystemModel makes the request, so it is not bound to this model's
        // activity.
        new SystemModel().updateVersion(response -> {
            // Stays 0 when the app source is not 4, 5 or 6, so then any server version whose int
            // value is above 0 counts as newer.
            int localVersion = 0;
            if (CMemoryData.getAppSorce().equals("5")) {
                localVersion = StringUtils.getIntToString("2221001");
            } else if (CMemoryData.getAppSorce().equals("4")) {
                localVersion = StringUtils.getIntToString("2171001");
            }
            else if (CMemoryData.getAppSorce().equals("6")) {
                localVersion = StringUtils.getIntToString("1001001");
            }
            // When the server version is not higher, nothing is reported; the listener is only
            // reached through updatePgy.
            if (StringUtils.getIntToString(response.getVersion()) > localVersion) {
                updatePgy(listener, response);
            }
        });
    }

    public void updateVersionInSetting(final ObserverOnResultListener<UpdateVersionResponse> listener) {

        new SystemModel().updateVersion(response -> {
            int localVersion = 0;
            if (CMemoryData.getAppSorce().equals("5")) {
                localVersion = StringUtils.getIntToString("2221001");
            } else if (CMemoryData.getAppSorce().equals("4")) {
                localVersion = StringUtils.getIntToString("2171001");
            }
            else if (CMemoryData.getAppSorce().equals("6")) {
                localVersion = StringUtils.getIntToString("1001001");
            }
            if (StringUtils.getIntToString(response.getVersion()) > localVersion) {
                updatePgy(listener, response);
            } else {
                // Unlike updateVersion, the settings path tells the user when no update applies.
                Toaster.showLongToast("当前已是最新版本噢！！！");
            }
        });
    }

    public void updatePgy(ObserverOnResultListener<UpdateVersionResponse> listener, UpdateVersionResponse response) {
        // The server response object is reused as the value handed to the listener, enriched with
        // SDK data.
        PgyerSDKManager.checkVersionUpdate(mActivity, new CheckoutCallBack() {
            @Override
            public void onNewVersionExist(CheckSoftModel checkSoftModel) {//有新版本时回调
                response.setDownload_address(checkSoftModel.getDownloadURL());
                // String concatenation stores a non-null String even if the SDK gives no
                // description.
                response.setDescription("" + checkSoftModel.getBuildUpdateDescription());
                listener.onResult(response);
            }

            @Override
            public void onNonentityVersionExist(String resultMsg) {//没有新版本时回调
                // Only logged; the listener is not called, so the caller gets no result in this
                // case.
                Logger.e(resultMsg);
            }

            @Override
            public void onFail(String resultMsg) {//检查更新失败时回调
                // Failures are likewise only logged and never reach the listener.
                Logger.d("更新失败 " + resultMsg);
            }
        });
    }
}
