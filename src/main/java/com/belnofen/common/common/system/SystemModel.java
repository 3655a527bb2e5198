/*
 * Wraps each SystemApi endpoint in a method that builds the request body and hands the resulting
 * Observable to a BaseModel handler that delivers the payload to a listener. Every method follows
 * the same two steps: getParams turns a method-name constant and an optional payload object into
 * mParam, then mApiService sends it. Methods differ only in which handler they pick: activity-free
 * or activity-bound, next-style or result-style listener, and an optional boolean flag whose
 * effect lies in BaseModel. mParam is a shared field that each call overwrites immediately before
 * use.
 */
package com.belnofen.common.common.system;

import com.belnofen.common.common.goods.model.param.GoodsParam;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.main.model.response.NoticeListResponse;
import com.belnofen.common.common.system.mobel.param.ContractCallbackParam;
import com.belnofen.common.common.system.mobel.param.QiNiuParam;
import com.belnofen.common.common.system.mobel.param.UpdateVersionParam;
import com.belnofen.common.common.system.mobel.param.UploadGpsParam;
import com.belnofen.common.common.system.mobel.response.AllTrackTypeResponse;
import com.belnofen.common.common.system.mobel.response.BannerResponse;
import com.belnofen.common.common.system.mobel.response.GetUrlResponse;
import com.belnofen.common.common.system.mobel.response.OrderStateResponse;
import com.belnofen.common.common.system.mobel.response.QiNiuTokenResponse;
import com.belnofen.common.common.system.mobel.response.SessionResponse;
import com.belnofen.common.common.system.mobel.response.UpdateVersionResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;

/**
 * Typing BaseModel with SystemApi makes mApiService expose the SystemApi methods used below.
 */
public class SystemModel extends BaseModel<SystemApi> {

    public SystemModel(BaseActivity activity) {
        // Passes SystemApi.class so BaseModel can build mApiService for that interface, together
        // with the activity.
        super(SystemApi.class, activity);
    }

    /**
     * 不带Activity的请求
     */
    public SystemModel() {
        // UpdateModel builds a SystemModel this way before comparing versions.
        super(SystemApi.class);
    }

    /*************************************** 系统相关 ********************************************/

    /**
     * 初始化session
     */
    public void getSession(ObserverOnNextListener<SessionResponse> listener) {
        // mParam is overwritten by every call, so it is set right before the Observable is built
        // from it.
        mParam = getParams(SystemApi.GET_SESSION);
        handleOnNextObserverNoActivity(mApiService.getSession(mParam), listener);
    }

    public void getQiNiuToken(String type, ObserverOnNextListener<QiNiuTokenResponse> listener) {
        // The type string is wrapped in a QiNiuParam payload.
        mParam = getParams(SystemApi.GET_QINIU_TOKEN, new QiNiuParam(type));
        handleOnNextObserverNoActivity(mApiService.getQiNiuToken(mParam), listener);
    }

    public void getQiNiuTokenModifyMobile(String type, ObserverOnNextListener<QiNiuTokenResponse> listener) {
        mParam = getParams(SystemApi.GET_MODIFYMOBILE_QINIU_TOKEN, new QiNiuParam(type));
        handleOnNextObserverNoActivity(mApiService.getQiNiuTokenModifyMobile(mParam), listener);
    }

    /*************************************** banner ******************************************/


    /**
     * 获取首页轮播图
     */
    public void getBanner(ObserverOnNextListener<BannerResponse> listener) {
        mParam = getParams(SystemApi.GET_BANNER);
        // The third argument false differs from the true passed by getAuthUrl, showContractUrl and
        // getAllTruckType; what it controls is defined in BaseModel.
        handleOnNextObserver(mApiService.getBanner(mParam), listener, false);
    }


    /*************************************** 更新 *****************************************/


    /**
     * 更新版本
     */
    public void updateVersion(final ObserverOnResultListener<UpdateVersionResponse> listener) {

        UpdateVersionParam param = new UpdateVersionParam();
        // 按渠道来源设置本地版本号
        if (CMemoryData.getAppSorce().equals("5")) {
            // Example: source "5" sends 2221001. Any source other than 4, 5 or 6 leaves
            // inno_version unset, and a null source throws because equals is called on it. These
            // numbers must stay in step with the identical table in UpdateModel.
            param.setInno_version("2221001");
        } else if (CMemoryData.getAppSorce().equals("4")) {
            param.setInno_version("2171001");
        }

            else if (CMemoryData.getAppSorce().equals("6")) {
            param.setInno_version("1001001");
        }
        mParam = getParams(SystemApi.UPDATE_VERSION, param);
        // The listener receives the UpdateVersionResponse, whose version UpdateModel compares
        // against the same local numbers.
        handleOnResultObserverNoActivity(mApiService.updateVersion(mParam), listener);
    }

    /**
     * 上传GPS信息
     */
    public void uploadGps(UploadGpsParam param, ObserverOnNextListener<DefaultResponse> listener) {
        // The caller builds the UploadGpsParam; it is passed through unchanged as the payload.
        mParam = getParams(SystemApi.UPLOAD_GPS, param);
        handleOnNextObserverNoActivity(mApiService.uploadGps(mParam), listener);
    }


    /**
     * 公告列表
     */
    public void noticeList(UploadGpsParam param, ObserverOnNextListener<NoticeListResponse> listener) {
        // The GPS param type doubles as the payload for the notice list.
        mParam = getParams(SystemApi.NOTICE_LIST, param);
        handleOnNextObserverNoActivity(mApiService.noticeList(mParam), listener);
    }



    /*************************************** 发布货源 *******************************************/

    public void getOrderState(ObserverOnNextListener<OrderStateResponse> listener) {
        // Needs no payload, so only the method name goes into mParam.
        mParam = getParams(SystemApi.GET_ORDER_STATE);
        handleOnNextObserverNoActivity(mApiService.getOrderState(mParam), listener);
    }



    /*************************************** 合同 *******************************************/

    /**
     * 获取合同url
     */
    public void getContractUrl(GoodsParam param, ObserverOnResultListener<GetUrlResponse> listener) {
        mParam = getParams(SystemApi.GET_CONTRACT_URL, param);
        // Uses the two-argument result handler, while getAuthUrl adds a true flag.
        handleOnResultObserver(mApiService.getContractUrl(mParam), listener);
    }

    /*************************************** 认证 *******************************************/
    /**
     * 获取个人认证链接
     */
    public void getAuthUrl(ObserverOnResultListener<GetUrlResponse> listener) {
        mParam = getParams(SystemApi.AUTH_URL);
        // The extra true matches showContractUrl and getAllTruckType; its meaning lives in
        // BaseModel.
        handleOnResultObserver(mApiService.getAuthUrl(mParam), listener, true);
    }

    /**
     * 个人认证回调
     */
    public void authCallback(ObserverOnResultListener<DefaultResponse> listener) {
        mParam = getParams(SystemApi.AUTH_CALLBACK);
        // Result-style but activity-free, unlike getAuthUrl, which it follows in the verification
        // flow.
        handleOnResultObserverNoActivity(mApiService.authCallback(mParam), listener);
    }




    /*************************************** 合同 ***************************************/
    /**
     * 签收合同回调
     */
    public void contractCallback(ContractCallbackParam param, ObserverOnNextListener<DefaultResponse> listener) {
        mParam = getParams(SystemApi.CONTRACT_CALLBACK, param);
        // Goes through the activity-bound next-style handler with no flag, unlike showContractUrl.
        handleOnNextObserver(mApiService.contractCallback(mParam), listener);
    }


    /**
     * 获取显示合同用的url
     */
    public void showContractUrl(GoodsParam param, ObserverOnNextListener<GetUrlResponse> listener) {
        mParam = getParams(SystemApi.SHOW_CONTRACT_URL, param);
        handleOnNextObserver(mApiService.showContractUrl(mParam), listener, true);
    }


    /*************************************item数据******************************************/
    /**
     * 获取车型
     */
    public void getAllTruckType(ObserverOnNextListener<AllTrackTypeResponse> listener) {
        mParam = getParams(SystemApi.GET_ALL_TRUCK_TYPE, null);
        // Unlike other no-payload calls, null is passed explicitly; how it is treated is up to
        // getParams.
        handleOnNextObserver(mApiService.getAllTruckType(mParam), listener, true);
    }
}
