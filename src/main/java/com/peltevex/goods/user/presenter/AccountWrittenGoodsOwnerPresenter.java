/*
 * Runs a two-step account verification for a SendCodeView. accountVerifySecond asks the model to
 * send a code, then starts or resets the view's countdown. accountVerifyThird submits the entered
 * captcha. Both methods pass the shared UserModel a callback and react only in onNext or onError,
 * reporting messages through toasts. When the third step succeeds, the persisted login flag is
 * cleared and LoginActivity opens in a fresh task.
 */
package com.peltevex.goods.user.presenter;

import android.content.Context;
import android.content.Intent;

import com.belnofen.common.common.login.activity.LoginActivity;
import com.belnofen.common.common.login.view.SendCodeView;
import com.belnofen.common.common.user.model.UserModel;
import com.belnofen.common.common.user.model.bean.AccountVerfyResponse;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.R;

public class AccountWrittenGoodsOwnerPresenter extends BaseApiPresenter< SendCodeView, UserModel > {


    public AccountWrittenGoodsOwnerPresenter(SendCodeView view, Context context) {
        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException here.
        super(view, context, new UserModel(( BaseActivity ) context));

    }

    public void accountVerifySecond() {

        mModel.accountVerifySecond(new ObserverOnNextListener< AccountVerfyResponse >() {
            @Override
            public void onNext(AccountVerfyResponse response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        Toaster.showLongToast(R.string.verify_send_success);
                        mView.startCountDown();
                    } else {
                        // A failed send resets the countdown instead of starting it; a null
                        // response leaves the view untouched.
                        mView.resetCountDown();
                        Toaster.showShortToast(response.getMsg() + "");
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Errors only show the message; the countdown is neither started nor reset.
                Toaster.showLongToast(msg + "");
            }
        });
    }

    public void accountVerifyThird(String captcha) {

        mModel.accountVerifyThird(captcha, new ObserverOnNextListener< AccountVerfyResponse >() {
            @Override
            public void onNext(AccountVerfyResponse response) {
                if (response != null && response.isSuccess()) {
                    Toaster.showShortToast("注销成功!");
                    // The flag is cleared before navigating, so it stays false even when mActivity
                    // is null and no screen change happens.
                    CPersisData.setIsLogin(false);

                    if (mActivity != null) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        // Clearing the task and starting a new one leaves LoginActivity as the
                        // only screen, so Back cannot return to the earlier pages.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(intent);
                    }
                } else {
                    // A null response is dropped silently, with no toast.
                    if (response != null)
                        Toaster.showShortToast(response.getMsg() + "");
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toaster.showShortToast(msg + "");
            }
        });
    }

}
