/*
 * Login screen. The verify button asks LoginPresenter to send an SMS code, and the login button
 * submits mobile and code. Both inputs are trimmed, and taps ClickUtils judges too fast are
 * ignored. The presenter answers through SendCodeView: startCountDown disables the verify button
 * and ticks its label down once a second, while resetCountDown re-enables it when the countdown
 * completes or a send fails. disposableVerify links the two so a reset stops a running countdown.
 */
package com.belnofen.common.common.login.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.R;
import com.belnofen.common.common.login.presenter.LoginPresenter;
import com.belnofen.common.common.login.view.SendCodeView;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.ResourceUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Login by mobile number and SMS code.
 */
@Route(path = "/common/login/loginPage")
public class LoginActivity extends BaseActivity<LoginPresenter> implements SendCodeView {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvBtnVerify;
    /**
     * Subscription of the running countdown, kept so resetCountDown can cancel it early.
     */
    private Disposable disposableVerify;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initTitle() {
        noHasTitle();
    }

    @Override
    public void initView() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_ver_code);
        tvBtnVerify = findViewById(R.id.tv_btn_verify);
        tvBtnVerify.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                mPresenter.sendLoginCode(etPhone.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_btn_login).setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                mPresenter.login(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
            }
        });
    }

    @Override
    public void startCountDown() {
        // interval(0, 1s) emits 0, 1, 2… starting at once; take(61) keeps 0 to 60, so the label
        // runs 60s, 59s … 0s, and completion then calls resetCountDown.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .doOnSubscribe(d -> {
                    disposableVerify = d;
                    tvBtnVerify.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> tvBtnVerify.setText((60 - aLong) + "s重发"), Throwable::printStackTrace, this::resetCountDown);
    }

    @Override
    public void resetCountDown() {
        // Null until a countdown has started, e.g. when the first send already fails.
        if (disposableVerify != null) {
            disposableVerify.dispose();
        }
        tvBtnVerify.setEnabled(true);
        tvBtnVerify.setText(ResourceUtils.getString(R.string.get_verify));
    }
}
