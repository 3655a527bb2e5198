/*
 * Declares the Retrofit endpoints for system-level requests: upload tokens, session, home banner
 * and notices, version check, GPS upload, order state, contract signing, personal verification and
 * truck types. Every call is a POST whose body is a CommonParam and whose result is an Observable
 * of CommonResponse wrapping a typed payload. Each string constant is the method name SystemModel
 * hands to getParams to build that body. Each constant equals the last two path segments of its
 * endpoint joined by a dot, so a renamed path needs its constant changed with it.
 */
package com.belnofen.common.common.system;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.main.model.response.NoticeListResponse;
import com.belnofen.common.common.system.mobel.response.AllTrackTypeResponse;
import com.belnofen.common.common.system.mobel.response.BannerResponse;
import com.belnofen.common.common.system.mobel.response.GetUrlResponse;
import com.belnofen.common.common.system.mobel.response.OrderStateResponse;
import com.belnofen.common.common.system.mobel.response.QiNiuTokenResponse;
import com.belnofen.common.common.system.mobel.response.SessionResponse;
import com.belnofen.common.common.system.mobel.response.UpdateVersionResponse;
import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SystemApi {
    /**************************************** 系统相关 *****************************************/
    String GET_SESSION = "system.getsession";
    /**
     * Paired with GET_QINIU_TOKEN; SystemModel.getQiNiuToken sends a QiNiuParam built from its
     * type argument.
     */
    @POST("ycp/pbasic-server/qiniu/getbuckettokentoapp")
    Observable<CommonResponse<QiNiuTokenResponse>> getQiNiuToken(@Body CommonParam param);
    /**
     * Same response type as getQiNiuToken but a separate endpoint, reached through
     * GET_MODIFYMOBILE_QINIU_TOKEN.
     */
    @POST("ycp/pbasic-server/qiniu/getBucketTokenToAppModifyMobile")
    Observable<CommonResponse<QiNiuTokenResponse>> getQiNiuTokenModifyMobile(@Body CommonParam param);
    /**
     * Interface fields are implicitly public static final, so declaring these after the methods
     * they name changes nothing.
     */
    String GET_QINIU_TOKEN = "qiniu.getbuckettokentoapp";
    String GET_MODIFYMOBILE_QINIU_TOKEN = "qiniu.getBucketTokenToAppModifyMobile";
    /**
     * Unlike every other path here, this one has no ycp server prefix, so it resolves straight
     * under the Retrofit base URL.
     */
    @POST("system/getsession")
    Observable<CommonResponse<SessionResponse>> getSession(@Body CommonParam param);



    /**************************************** banner *******************************************/
    String GET_BANNER = "advertising.shufflingofhome";
    /**
     * Sent with only the method name and no payload object.
     */
    @POST("ycp/presource-server/advertising/shufflingofhome")
    Observable<CommonResponse<BannerResponse>> getBanner(@Body CommonParam param);


    /**************************************** 更新 *********************************************/
    String UPDATE_VERSION = "appupgrade.getappUpgrade";
    /**
     * SystemModel fills the body with an UpdateVersionParam whose local version string depends on
     * the app source.
     */
    @POST("ycp/presource-server/appupgrade/getappUpgrade")
    Observable<CommonResponse<UpdateVersionResponse>> updateVersion(@Body CommonParam param);

    String UPLOAD_GPS = "user.saveusergpsinfo";
    /**
     * Sits in the update section but is unrelated to version checks; its body carries an
     * UploadGpsParam.
     */
    @POST("ycp/cuser-server/user/saveusergpsinfo")
    Observable<CommonResponse<DefaultResponse>> uploadGps(@Body CommonParam param);


    /**************************************** 通知 *********************************************/
    String NOTICE_LIST = "advertising.announcementofhome";
    /**
     * SystemModel reuses UploadGpsParam as the payload for this call.
     */
    @POST("ycp/presource-server/advertising/announcementofhome")
    Observable<CommonResponse<NoticeListResponse>> noticeList (@Body CommonParam param);

    /**************************************** 发布货源 ******************************************/

    String GET_ORDER_STATE = "publicgoods.istransiting";
    /**
     * Called with no payload beyond the method name; the answer comes back as an
     * OrderStateResponse.
     */
    @POST("ycp/corder-server/publicgoods/istransiting")
    Observable<CommonResponse<OrderStateResponse>> getOrderState(@Body CommonParam param);



    /**************************************** 合同 *********************************************/
    String CONTRACT_CALLBACK = "contract.modifysigningstatusfdd";
    /**
     * Body carries a ContractCallbackParam; the reply is the generic DefaultResponse.
     */
    @POST("ycp/corder-server/contract/modifysigningstatusfdd")
    Observable<CommonResponse<DefaultResponse>> contractCallback(@Body CommonParam param);

    String GET_CONTRACT_URL = "contract.getcontractsignurlfdd";
    /**
     * Both contract URL endpoints return GetUrlResponse and are sent a GoodsParam; this one is for
     * signing, showContractUrl for viewing.
     */
    @POST("ycp/corder-server/contract/getcontractsignurlfdd")
    Observable<CommonResponse<GetUrlResponse>> getContractUrl(@Body CommonParam param);

    String SHOW_CONTRACT_URL = "contract.getcontracturlfdd";
    @POST("ycp/corder-server/contract/getcontracturlfdd")
    Observable<CommonResponse<GetUrlResponse>> showContractUrl(@Body CommonParam param);



    /**************************************** 认证 *********************************************/
    String AUTH_URL = "userapprovev150.getpersonverifyurl";
    /**
     * Sent without a payload; the returned GetUrlResponse holds the verification link.
     */
    @POST("ycp/cuser-server/userapprovev150/getpersonverifyurl")
    Observable<CommonResponse<GetUrlResponse>> getAuthUrl(@Body CommonParam param);

    String AUTH_CALLBACK = "userapprovev150.commitcertificationstatus";
    /**
     * Also sent without a payload, through the activity-free result handler in SystemModel.
     */
    @POST("ycp/cuser-server/userapprovev150/commitcertificationstatus")
    Observable<CommonResponse<DefaultResponse>> authCallback(@Body CommonParam param);


    /**************************************** itemData *********************************************/
    String GET_ALL_TRUCK_TYPE = "truckTypeInfo.pcgetAllTruckType";
    /**
     * SystemModel passes an explicit null payload to getParams for this call.
     */
    @POST("ycp/presource-server/truckTypeInfo/pcgetAllTruckType")
    Observable<CommonResponse<AllTrackTypeResponse>> getAllTruckType(@Body CommonParam param);
}
