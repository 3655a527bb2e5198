/*
 * Account cancellation screen: the user requests an SMS code, types it and submits it. Both
 * actions are delegated to AccountWrittenGoodsOwnerPresenter. The submit button is enabled only
 * once six characters are entered. The code button is disabled during a 60-second countdown driven
 * through the SendCodeView callbacks startCountDown and resetCountDown.
 */
package com.peltevex.goods.user.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.belnofen.common.common.login.view.SendCodeView;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.ResourceUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.widget.ClearEditView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.peltevex.goods.R;
import com.peltevex.goods.user.presenter.AccountWrittenGoodsOwnerPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AccountWrittenGoodsOwnerActivity extends BaseActivity<AccountWrittenGoodsOwnerPresenter> implements SendCodeView {
    @BindView(R.id.et_smd)
    ClearEditView etSmd;
    @BindView(R.id.tv_btn_verify)
    TextView tvBtnVerify;
    @BindView(R.id.tv_btn_account_written)
    TextView tvBtnAccountWritten;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_written_goodsowner;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AccountWrittenGoodsOwnerPresenter(this, this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("注销帐户");
    }

    @OnClick(R.id.tv_btn_verify)
    public void sendCode(View view) {
        // When ClickUtils.isFastClick() returns true the tap is dropped, so the code is not
        // requested twice in a row.
        if(ClickUtils.isFastClick()){
            return;
        }
        mPresenter.accountVerifySecond();
    }

    @OnClick(R.id.tv_btn_account_written)
    public void writtenAccount(View view) {
        if(ClickUtils.isFastClick()){
            return;
        }
        // The button only enables at six characters, but this still guards an empty field with a
        // toast before submitting.
        if(TextUtils.isEmpty(etSmd.getText().toString())){
            Toaster.showShortToast("请输入短信验证码");
            return;
        }
        mPresenter.accountVerifyThird(etSmd.getText().toString());
    }


    @Override
    public void initData() {
        super.initData();
        // Caps input at six characters; together with the check below, the submit button is
        // enabled exactly when the code is six characters long.
        etSmd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // textChanges also emits the current text on subscribe, so the button starts disabled for
        // an empty field; bindToLifecycle ends the subscription with the activity.
        RxTextView.textChanges(etSmd).compose(bindToLifecycle()).subscribe(charSequence -> RxView.enabled(tvBtnAccountWritten).accept(charSequence.length() >= 6));
    }

    /**
     * Handle to the running countdown; it is set when the countdown subscribes and disposed by
     * resetCountDown.
     */
    private Disposable disposableVerify;

    /**
     * Emits ticks 0 to 60 one second apart, the first immediately. The label shows 60 minus the
     * tick, so it runs from "60s重发" down to "0s重发" over about 60 seconds, and completion then
     * restores the button. The chain ends early if the activity is destroyed.
     */
    @Override
    public void startCountDown() {
        //验证码倒数60秒
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .doOnSubscribe(disposable -> {
                    // Stores the handle and disables the button before the first tick, so another
                    // request can't start while counting.
                    disposableVerify = disposable;
                    tvBtnVerify.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    tvBtnVerify.setText(60 - aLong + "s重发");
                }, throwable -> {
                    throwable.printStackTrace();
                }, () -> {
                    resetCountDown();
                });
    }

    @Override
    public void resetCountDown() {
        // If no countdown has started, disposableVerify is null and the dispose call throws. The
        // exception is caught and printed, and the button is left unchanged.
        try {
            disposableVerify.dispose();
            tvBtnVerify.setEnabled(true);
            tvBtnVerify.setText(ResourceUtils.getString(R.string.get_verify));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and @OnClick handlers through
        // AccountWrittenGoodsOwnerActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
