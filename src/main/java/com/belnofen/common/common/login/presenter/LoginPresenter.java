/*
 * Validates input, calls LoginModel and reports results to the SendCodeView. Both code-sending
 * paths share CodeListener, which starts the view's countdown on success and resets it on error,
 * so the button state follows the server's answer. A successful login stores user info, mobile and
 * token in CMemoryData, marks the login persisted in CPersisData, opens the app's launch activity
 * and finishes the page. A mobile change stores the new number and finishes. Errors show the
 * server's message in a toast.
 */
package com.belnofen.common.common.login.presenter;

import android.content.Context;
import android.content.Intent;

import com.belnofen.common.R;
import com.belnofen.common.common.login.mobel.LoginModel;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.login.mobel.response.LoginResponse;
import com.belnofen.common.common.login.view.SendCodeView;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.ApplyUtils;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;

/**
 * Login by SMS code, and the change of the account's mobile number.
 */
public class LoginPresenter extends BaseApiPresenter<SendCodeView, LoginModel> {

    /**
     * context is cast to BaseActivity for LoginModel, so it must be one; LoginActivity passes
     * itself as both view and context.
     */
    public LoginPresenter(SendCodeView view, Context context) {
        super(view, context, new LoginModel((BaseActivity) context));
    }

    /**
     * Nothing is sent when checkMobile fails; its toast is the only feedback.
     */
    public void sendLoginCode(String mobile) {
        if (checkMobile(mobile)) {
            mModel.sendLoginCode(mobile, new CodeListener());
        }
    }

    public void login(String mobile, String code) {
        if (!checkMobile(mobile)) {
            return;
        }
        // The mobile is checked before the code, so with both empty only the mobile prompt shows.
        if (StringUtils.isBlank(code)) {
            Toaster.showShortToast("请输入验证码");
            return;
        }
        mModel.login(mobile, code, new ObserverOnNextListener<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                CMemoryData.setUserInfo(response);
                CMemoryData.setUserMobile(mobile);
                CMemoryData.setToken(response.getToken());
                CPersisData.setIsLogin(true);
                // The launcher opens the main page now that a session is stored.
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                // getLaunchIntentForPackage returns null when the package has no launch activity;
                // then only the login page closes.
                if (intent != null) {
                    mContext.startActivity(intent);
                }
                if (mView != null) {
                    mView.finishPage();
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toaster.showShortToast(msg);
            }
        });
    }

    /**
     * type is forwarded as given to LoginModel.sendCode; only the mobile is checked here.
     */
    public void sendCodeModifyPhone(String mobile, String type) {
        if (checkMobile(mobile)) {
            mModel.sendCode(mobile, type, new CodeListener());
        }
    }

    /**
     * Sends mobile and code as given; on success only the stored mobile changes, while user info
     * and token stay as they were.
     */
    public void modifyPhohe(String mobile, String code) {
        mModel.modifyMobile(mobile, code, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
                CMemoryData.setUserMobile(mobile);
                Toaster.showShortToast("手机号修改成功");
                if (mView != null) {
                    mView.finishPage();
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toaster.showShortToast(msg);
            }
        });
    }

    /**
     * Checks for blank first, then format via ApplyUtils.validateMobile; an empty field gets the
     * enter-number prompt, and a malformed number gets the correct-number prompt.
     */
    private boolean checkMobile(String mobile) {
        if (StringUtils.isBlank(mobile)) {
            Toaster.showShortToast("请输入手机号");
            return false;
        }
        if (!ApplyUtils.validateMobile(mobile)) {
            Toaster.showShortToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Shared by sendLoginCode and sendCodeModifyPhone; on error it also resets the countdown so
     * the verify button is usable again.
     */
    private class CodeListener implements ObserverOnNextListener<DefaultResponse> {
        @Override
        public void onNext(DefaultResponse response) {
            Toaster.showLongToast(R.string.verify_send_success);
            if (mView != null) {
                mView.startCountDown();
            }
        }

        @Override
        public void onError(String code, String msg) {
            Toaster.showShortToast(msg);
            if (mView != null) {
                mView.resetCountDown();
            }
        }
    }
}
