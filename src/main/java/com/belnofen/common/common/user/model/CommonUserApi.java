/*
 * Declares the user-side routes. Each one posts a CommonParam body and returns
 * Observable<CommonResponse<T>> with its own response type. Every route is paired with a String
 * method-name constant that UserModel passes to getParams, so a route and its constant have to
 * change together. All paths sit under the user service, except the vehicle query, which goes to
 * the truck service.
 */
package com.belnofen.common.common.user.model;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.user.model.bean.AccountVerfyResponse;
import com.belnofen.common.common.user.model.bean.FaceResponse;
import com.belnofen.common.common.user.model.bean.PingAnAcountResponse;
import com.belnofen.common.common.user.model.response.AuthInfoResponse;
import com.belnofen.common.common.user.model.response.CarListResponse;
import com.belnofen.common.common.user.model.response.PicResponse;
import com.belnofen.common.common.user.model.response.UserNameResponse;
import com.belnofen.common.common.user.model.response.UserStateResponse;

import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonUserApi {
    /**
     * Each constant repeats the last two path segments joined by a dot; for example,
     * user/getuserstate becomes user.getuserstate.
     */
    String GET_USER_STATE = "user.getuserstate";

    @POST("ycp/cuser-server/user/getuserstate")
    Observable<CommonResponse<UserStateResponse>> getUserState(@Body CommonParam param);

    String GET_USER_NAME = "user.getusernamebymobile";

    @POST("ycp/cuser-server/user/getusernamebymobile")
    Observable<CommonResponse<UserNameResponse>> getUserName(@Body CommonParam param);

    String SELECT_PA_WALLET = "wallet.selectpawalletaccount";

    @POST("ycp/cuser-server/wallet/selectpawalletaccount")
    Observable<CommonResponse<PingAnAcountResponse>> selectPAWalletAccount(@Body CommonParam param);

    /**
     * Opens a wallet account from a caller-built payload. The PA variant below differs only in its
     * route and name, and both return DefaultResponse.
     */
    String OPEN_WALLET = "wallet.openwalletaccount";

    @POST("ycp/cuser-server/wallet/openwalletaccount")
    Observable<CommonResponse<DefaultResponse>> openWalletAccount(@Body CommonParam param);

    String OPEN_PA_WALLET = "wallet.openpawalletaccount";

    @POST("ycp/cuser-server/wallet/openpawalletaccount")
    Observable<CommonResponse<DefaultResponse>> openPAWalletAccount(@Body CommonParam param);

    String UPDATE_HEAD_PIC = "user.updateheadpic";

    @POST("ycp/cuser-server/user/updateheadpic")
    Observable<CommonResponse<PicResponse>> updateHeadPic(@Body CommonParam param);

    /**
     * The face-ID and approve-info routes use the userapprovev150 segment instead of user, and
     * their constants follow that segment.
     */
    String FACEID_INIT = "userapprovev150.faceidinit";

    @POST("ycp/cuser-server/userapprovev150/faceidinit")
    Observable<CommonResponse<FaceResponse>> faceidInit(@Body CommonParam param);

    /**
     * The second and third account-verification steps share AccountVerfyResponse as their result
     * type.
     */
    String ACCOUNT_VERIFY_SECOND = "user.accountverifysecond";

    @POST("ycp/cuser-server/user/accountverifysecond")
    Observable<CommonResponse<AccountVerfyResponse>> accountVerifySecond(@Body CommonParam param);

    String ACCOUNT_VERIFY_THIRD = "user.accountverifythird";

    @POST("ycp/cuser-server/user/accountverifythird")
    Observable<CommonResponse<AccountVerfyResponse>> accountVerifyThird(@Body CommonParam param);

    String GET_AUTH_INFO = "userapprovev150.getapproveinfo";

    @POST("ycp/cuser-server/userapprovev150/getapproveinfo")
    Observable<CommonResponse<AuthInfoResponse>> getAuthInfo(@Body CommonParam param);

    /**
     * Only route here that targets ctruck-server; its constant takes the truck prefix to match.
     */
    String OWN_CARS = "truck.queryownvehicle";

    @POST("ycp/ctruck-server/truck/queryownvehicle")
    Observable<CommonResponse<CarListResponse>> getOwnCars(@Body CommonParam param);
}
