/*
 * Builds the request body for each LoginApi call and hands the resulting Observable, with the
 * caller's listener, to BaseModel's handleOnNextObserver. Every method writes the shared mParam
 * field just before its call, so each request carries the body built for it. LoginParam carries
 * mobile, code and type, and parts a call does not use are left null.
 */
package com.belnofen.common.common.login.mobel;

import com.belnofen.common.common.login.mobel.param.LoginParam;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.login.mobel.response.LoginResponse;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.view.base.BaseActivity;

public class LoginModel extends BaseModel<LoginApi> {

    public LoginModel(BaseActivity activity) {
        super(LoginApi.class, activity);
    }

    public void sendLoginCode(String mobile, ObserverOnNextListener<DefaultResponse> listener) {
        // Only the mobile is set; code and type stay null.
        mParam = getParams(LoginApi.SEND_LOGIN_CODE, new LoginParam(mobile, null, null));
        handleOnNextObserver(mApiService.sendLoginCode(mParam), listener);
    }

    public void login(String mobile, String code, ObserverOnNextListener<LoginResponse> listener) {
        mParam = getParams(LoginApi.LOGIN, new LoginParam(mobile, code, null));
        handleOnNextObserver(mApiService.login(mParam), listener);
    }

    public void sendCode(String mobile, String type, ObserverOnNextListener<DefaultResponse> listener) {
        // type is passed through as given; LoginPresenter supplies it via sendCodeModifyPhone.
        mParam = getParams(LoginApi.SEND_CODE, new LoginParam(mobile, null, type));
        handleOnNextObserver(mApiService.sendCode(mParam), listener);
    }

    public void modifyMobile(String mobile, String code, ObserverOnNextListener<DefaultResponse> listener) {
        mParam = getParams(LoginApi.MODIFY_MOBILE, new LoginParam(mobile, code, null));
        handleOnNextObserver(mApiService.modifyMobile(mParam), listener);
    }
}
