/*
 * Screen for changing the account's phone number: it shows the current mobile, takes a new number
 * and a verification code, and passes both to LoginPresenter. In initView, EditTextGangedUtils
 * links the input fields to the enabled state of the two buttons. startCountDown disables the
 * verify button and relabels it once a second for sixty seconds, then resetCountDown re-enables
 * it. The countdown is tied to the activity lifecycle through bindUntilEvent.
 */
package com.belnofen.common.common.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.common.R;
import com.belnofen.common.R2;
import com.belnofen.common.common.login.presenter.LoginPresenter;
import com.belnofen.common.common.login.view.SendCodeView;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.EditTextGangedUtils;
import com.belnofen.common.utils.ResourceUtils;
import com.belnofen.common.utils.ScreenUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.widget.ClearEditView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ModifyPhoneActivity extends BaseActivity<LoginPresenter> implements SendCodeView,ScreenUtils.KeyboardListener {
    @BindView(R2.id.tv_phone_old)
    TextView tvPhone;
    @BindView(R2.id.et_phone_new)
    ClearEditView etPhoneNew;
    @BindView(R2.id.et_ver_code)
    ClearEditView etCode;
    @BindView(R2.id.tv_btn_verify)
    TextView tvBtnVerify;
    @BindView(R2.id.tv_btn_login)
    TextView tvBtnLogin;

    /**
     * Handle of the running countdown. It is stored when the countdown subscribes and disposed in
     * resetCountDown.
     */
    private Disposable disposableVerify;

    @Override
    protected void initPresenter() {
        // The presenter gets this activity so it can call the view methods back, such as the
        // countdown ones.
        mPresenter = new LoginPresenter(this,this);
    }



    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("修改手机号");
    }

    @Override
    public void initView() {
        super.initView();
        tvPhone.setText(CMemoryData.getUserMobile());
        EditTextGangedUtils.setEtLengthWithSendEnable(this,etPhoneNew,tvBtnVerify);
        EditTextGangedUtils.setEnableWithDoubleEt(this,etPhoneNew,etCode,tvBtnLogin);
        ScreenUtils.setOnkeyboardListener(this,this);
    }

    @OnClick(R2.id.tv_btn_login)
    public void login(View view){
        // Taps that ClickUtils judges too close together are dropped, so the request is not sent
        // twice.
        if (ClickUtils.isFastClick()) return;
        mPresenter.modifyPhohe(etPhoneNew.getText().toString(),etCode.getText().toString());
    }

    @OnClick(R2.id.tv_btn_verify)
    public void sendCode(View view) {
        if (ClickUtils.isFastClick()) return;
        mPresenter.sendCodeModifyPhone(etPhoneNew.getText().toString(), "4");
    }

    @Override
    public void startCountDown() {
        // interval(0, 1s).take(61) emits 0 through 60, the first one at once. The label goes from
        // "60s" down to "0s", and completion then calls resetCountDown about sixty seconds later.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .doOnSubscribe(d -> {
                    disposableVerify = d;
                    tvBtnVerify.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                            tvBtnVerify.setText((60 - aLong) + "s"+"重发");
                        },
                        Throwable::printStackTrace,
                        () -> {
                            resetCountDown();
                        }
                );

    }

    @Override
    public void resetCountDown() {
        // If no countdown has started yet, disposableVerify is null; the exception this causes is
        // caught and printed, and the button is not reset.
        try {
            disposableVerify.dispose();
            tvBtnVerify.setEnabled(true);
            tvBtnVerify.setText(ResourceUtils.getString(R.string.get_verify));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onShow(boolean isShow, int keyboardHeight) {
    }
}
