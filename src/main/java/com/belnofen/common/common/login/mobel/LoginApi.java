/*
 * Retrofit endpoints of the user service: send a login code, log in, send a typed code and change
 * the mobile. Each takes a CommonParam body. Each string constant beside a method is the method
 * name LoginModel passes to getParams when building that body.
 */
package com.belnofen.common.common.login.mobel;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.login.mobel.response.LoginResponse;
import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    String SEND_LOGIN_CODE = "user.sendlogincode";
    @POST("ycp/cuser-server/user/sendlogincode")
    Observable<CommonResponse<DefaultResponse>> sendLoginCode(@Body CommonParam param);

    String LOGIN = "user.login";
    @POST("ycp/cuser-server/user/login")
    Observable<CommonResponse<LoginResponse>> login(@Body CommonParam param);

    /**
     * Differs from sendLoginCode by the type value LoginModel adds to the body.
     */
    String SEND_CODE = "user.sendcode";
    @POST("ycp/cuser-server/user/sendcode")
    Observable<CommonResponse<DefaultResponse>> sendCode(@Body CommonParam param);

    String MODIFY_MOBILE = "user.modifymobile";
    @POST("ycp/cuser-server/user/modifymobile")
    Observable<CommonResponse<DefaultResponse>> modifyMobile(@Body CommonParam param);
}
