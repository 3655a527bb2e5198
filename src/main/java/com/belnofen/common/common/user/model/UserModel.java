/*
 * Wraps each CommonUserApi route in a method that takes an optional payload and a listener. Every
 * method first rebuilds the inherited mParam with getParams, from the route's name constant and
 * the payload (null means no payload). It then passes the service Observable and the listener to a
 * base-class handler. mParam is a single field overwritten on each call, so it only ever reflects
 * the latest request. The four lookups (state, auth info, user name, own cars) go through
 * handleOnResultObserver, and the remaining seven calls go through handleOnNextObserver.
 */
package com.belnofen.common.common.user.model;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.user.model.bean.AccountVerfyResponse;
import com.belnofen.common.common.user.model.bean.FaceResponse;
import com.belnofen.common.common.user.model.bean.PingAnAcountResponse;
import com.belnofen.common.common.user.model.param.CaptchaParam;
import com.belnofen.common.common.user.model.param.FaceIdParam;
import com.belnofen.common.common.user.model.param.HeadPicParam;
import com.belnofen.common.common.user.model.param.MobileParam;
import com.belnofen.common.common.user.model.param.OpenWalletAccountParam;
import com.belnofen.common.common.user.model.response.AuthInfoResponse;
import com.belnofen.common.common.user.model.response.CarListResponse;
import com.belnofen.common.common.user.model.response.PicResponse;
import com.belnofen.common.common.user.model.response.UserNameResponse;
import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;

/**
 * User calls shared by the apps (state, wallet, avatar, face check, account deletion).
 */
public class UserModel extends BaseModel<CommonUserApi> {

    /**
     * The activity goes to the base model along with the service interface. The calls here use the
     * handlers that take no NoActivity suffix, unlike LocationModel.
     */
    public UserModel(BaseActivity activity) {
        super(CommonUserApi.class, activity);
    }

    /**
     * This is the only call that passes a third argument, false, to handleOnResultObserver; the
     * other lookups use the two-argument form.
     */
    public void getUserState(ObserverOnResultListener<UserStateResponse> listener) {
        mParam = getParams(CommonUserApi.GET_USER_STATE, null);
        handleOnResultObserver(mApiService.getUserState(mParam), listener, false);
    }

    public void getAuthInfo(ObserverOnResultListener<AuthInfoResponse> listener) {
        mParam = getParams(CommonUserApi.GET_AUTH_INFO, null);
        handleOnResultObserver(mApiService.getAuthInfo(mParam), listener);
    }

    /**
     * mobile is wrapped in a MobileParam. It is the only lookup that sends a payload.
     */
    public void getUserName(String mobile, ObserverOnResultListener<UserNameResponse> listener) {
        mParam = getParams(CommonUserApi.GET_USER_NAME, new MobileParam(mobile));
        handleOnResultObserver(mApiService.getUserName(mParam), listener);
    }

    /**
     * Sends no payload. openPAWalletAccount also sends none, while openWalletAccount needs an
     * OpenWalletAccountParam built by the caller.
     */
    public void selectPAWalletAccount(ObserverOnNextListener<PingAnAcountResponse> listener) {
        mParam = getParams(CommonUserApi.SELECT_PA_WALLET, null);
        handleOnNextObserver(mApiService.selectPAWalletAccount(mParam), listener);
    }

    public void openWalletAccount(OpenWalletAccountParam param, ObserverOnNextListener<DefaultResponse> listener) {
        mParam = getParams(CommonUserApi.OPEN_WALLET, param);
        handleOnNextObserver(mApiService.openWalletAccount(mParam), listener);
    }

    public void openPAWalletAccount(ObserverOnNextListener<DefaultResponse> listener) {
        mParam = getParams(CommonUserApi.OPEN_PA_WALLET, null);
        handleOnNextObserver(mApiService.openPAWalletAccount(mParam), listener);
    }

    /**
     * headUrl is sent unchanged inside a HeadPicParam, and the result arrives as a PicResponse.
     */
    public void updateHeadPic(String headUrl, ObserverOnNextListener<PicResponse> listener) {
        mParam = getParams(CommonUserApi.UPDATE_HEAD_PIC, new HeadPicParam(headUrl));
        handleOnNextObserver(mApiService.updateHeadPic(mParam), listener);
    }

    /**
     * The three strings are handed to FaceIdParam in the same order they are received, so callers
     * must keep that order.
     */
    public void faceidInit(String fullName, String idNumber, String type, ObserverOnNextListener<FaceResponse> listener) {
        mParam = getParams(CommonUserApi.FACEID_INIT, new FaceIdParam(fullName, idNumber, type));
        handleOnNextObserver(mApiService.faceidInit(mParam), listener);
    }

    /**
     * Sends the SMS code that confirms deleting the account.
     */
    public void accountVerifySecond(ObserverOnNextListener<AccountVerfyResponse> listener) {
        mParam = getParams(CommonUserApi.ACCOUNT_VERIFY_SECOND, null);
        handleOnNextObserver(mApiService.accountVerifySecond(mParam), listener);
    }

    /**
     * Follows accountVerifySecond in the same flow and sends the captcha in a CaptchaParam. Both
     * steps return AccountVerfyResponse.
     */
    public void accountVerifyThird(String captcha, ObserverOnNextListener<AccountVerfyResponse> listener) {
        mParam = getParams(CommonUserApi.ACCOUNT_VERIFY_THIRD, new CaptchaParam(captcha));
        handleOnNextObserver(mApiService.accountVerifyThird(mParam), listener);
    }

    /**
     * Lists the user's vehicles from the truck service with no payload, through the result handler
     * like the other lookups.
     */
    public void getOwnCars(ObserverOnResultListener<CarListResponse> listener) {
        mParam = getParams(CommonUserApi.OWN_CARS, null);
        handleOnResultObserver(mApiService.getOwnCars(mParam), listener);
    }
}
