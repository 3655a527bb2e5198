/*
 * Lets a user renew the validity dates of an identity card by re-photographing both sides,
 * choosing start and end dates and submitting them through AuthPresenter. initData asks the
 * presenter for the stored record, and selectRecordInfoEvent fills the card images and dates from
 * it and decides whether submitting is allowed. Tapping a card side records which view was tapped,
 * requests camera and storage permissions and opens the image chooser. onActivityResult then shows
 * the picked image and uploads it as side "1" or "2". next checks that both dates and both image
 * keys exist before submitExpiry sends them.
 */
package com.peltevex.goods.user.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnofen.common.manager.RouterManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.belnofen.common.common.user.model.response.AuthInfoResponse;
import com.belnofen.common.common.user.ui.view.AuthInfoView;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.manager.imagchoose.ChooseManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.LoadingDialog;
import com.belnofen.common.view.widget.AuthOCRView;
import com.belnofen.common.view.widget.MyTitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.extra.GoodsIdCardExtra;
import com.peltevex.goods.user.model.param.GetGoodIdCardInfoEvent;
import com.peltevex.goods.user.model.param.SelectRecordInfoGoodsEvent;
import com.peltevex.goods.user.presenter.AuthPresenter;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@Route(path = "/activity/user/goodcarnameauthmodify")
public class NameAuthModifyActivity extends BaseActivity<AuthPresenter> implements AuthInfoView {
    //人像面
    @BindView(R.id.face_idcard)
    AuthOCRView faceIdcard;
    //国徽面
    @BindView(R.id.side_idcard)
    AuthOCRView sideIdcard;

    //识别证件身份证的自带时间
    @BindView(R.id.tv_id_start_text)
    TextView tv_id_start_text;
    @BindView(R.id.tv_id_to)
    TextView tv_id_to;
    @BindView(R.id.tv_time_hit)
    TextView tvTimeHit;
    /**
     * Created in initView, shown by startUpload and dismissed by finishUpload and onDestroy, so
     * those callbacks assume initView has already run.
     */
    public LoadingDialog uploadLoading;
    //提交审核
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    /**
     * path2 holds the latest portrait-side image path and path3 the emblem-side one; setPath
     * assigns them right before each upload.
     */
    private String path1, path2, path3;
    @BindView(R.id.ll_id_parent)
    LinearLayout llIdParent;
    //原有的数据
    private DefaultExtra allAuthExtra;
    /**
     * Object carried in the launching intent's extra; only its isShowBtn flag is read, into
     * showBtn.
     */
    private GoodsIdCardExtra allAuthExtraObject;

    /**
     * The card view tapped last; a chooser result is shown in this view and uploaded under its
     * side number, so a tap must set it before any result arrives.
     */
    private AuthOCRView cameraAuthView;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Stays true when the intent carries no extra or no GoodsIdCardExtra.
     */
    private boolean showBtn = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_name_goodauth_modify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the tv_btn_next click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AuthPresenter(this, this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The extra may be missing or may hold no object; either null check keeps showBtn at its
        // default.
        allAuthExtra = (DefaultExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        if (allAuthExtra != null) {
            allAuthExtraObject = (GoodsIdCardExtra) allAuthExtra.getObj();
            if (allAuthExtraObject != null) {
                showBtn = allAuthExtraObject.isShowBtn();
            }
        }
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE)
                .setTitleText("实名认证效期变更");
    }

    @Override
    public void initView() {
        super.initView();
        uploadLoading = new LoadingDialog(this);
        setAction();

        // Both card views share one flow and differ only in the hint resource they pass; the
        // tapped view is stored first so the later chooser result can be routed back to it.
        faceIdcard.setOnClickListener(view -> {
            cameraAuthView = (AuthOCRView) view;
            getPermisionTakePhoto( getString(R.string.ocr_hit_1) );
        });
        sideIdcard.setOnClickListener(view -> {
            cameraAuthView = (AuthOCRView) view;
            getPermisionTakePhoto( getString(R.string.ocr_hit_2) );
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the stored expiry record from the presenter.
        mPresenter.selectExpiry();
    }

    /**
     * throttleFirst(1000 ms) passes the first tap and drops further taps for one second, so a
     * quick double tap opens only one date picker.
     */
    public void setAction() {
        RxView.clicks(tv_id_start_text)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new TimePickerBuilder(NameAuthModifyActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The picked date becomes text with a four-digit year and
                                // two-digit month and day joined by hyphens; this text is what
                                // next checks and submitaction sends.
                                tv_id_start_text.setText(getTime(date));
                            }
                        }).setSubmitColor(getResources().getColor(R.color.root_green))//确定按钮文字颜色
                                .setCancelColor(getResources().getColor(R.color.root_green))
                                .build()
                                .show();
                    }
                });
        RxView.clicks(tv_id_to)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new TimePickerBuilder(NameAuthModifyActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                tv_id_to.setText(getTime(date));
                            }
                        }).setSubmitColor(getResources().getColor(R.color.root_green))//确定按钮文字颜色
                                .setCancelColor(getResources().getColor(R.color.root_green))
                                .build()
                                .show();
                    }
                });

    }

    /**
     * Returns at once while the submit button is not visible, which selectRecordInfoEvent sets
     * when the record is under review, so a card in review cannot be re-photographed. Otherwise
     * the chooser opens only when all three permissions are granted, and its result comes back
     * through onActivityResult.
     */
    public void getPermisionTakePhoto( String tipInfo ) {
        if( tvBtnNext.getVisibility() != View.VISIBLE) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ChooseManager.getChooser().chooseSingle(NameAuthModifyActivity.this);
                        } else {
                            Toaster.showShortToast("您没有授权该权限，请在设置中打开授权");
                        }
                    }
                });
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //选图结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first path in the chooser's "EXTRA_RESULT_SELECTION" list is used; a missing or
        // empty list or a blank path leaves the views unchanged.
        if (data != null && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            if (images != null && images.size() > 0) {
                String path = images.get(0);
                if (StringUtils.isNotBlank(path)) {
                    showImage(path);
                }
            }
        }

        // Checked apart from the image branch: this result code closes the page whatever the
        // request code was.
        if( resultCode == RouterManager.RESULT_REQUEST_CODE_DEFAULT ){
            finishPage();
        }
    }

    private void showImage(String path) {
        cameraAuthView.setCameraLocationShow(path);
        setPath(path);
    }

    /**
     * Maps the tapped view to a side: the portrait face uploads with type "1" and the emblem side
     * with "2"; any other id uploads nothing.
     */
    private void setPath(String path) {
        switch (cameraAuthView.getId()) {
            case R.id.face_idcard:
                path2 = path;
                mPresenter.submitCarIdCard(path2, "1");
                break;
            case R.id.side_idcard:
                path3 = path;
                mPresenter.submitCarIdCard(path3, "2");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog if it is still showing when the activity goes away.
        super.onDestroy();
        if( uploadLoading != null ){
            uploadLoading.dismiss();
        }
    }

    /**
     * The same handler is also attached by the view binding through a debouncing listener.
     */
    @OnClick(R.id.tv_btn_next)
    public void next() {
        // A second tap within 800 ms is ignored.
        if (ClickUtils.isFastClick(800)) {
            return;
        }
        if (StringUtils.isEmpty(tv_id_start_text.getText().toString()) ||
                StringUtils.isEmpty(tv_id_to.getText().toString())) {
            Toaster.showShortToast("日期不能为空");
            return;
        }
        // Both images are checked through the keys held by the presenter's parameter object, not
        // the local paths, so a side counts as present only once the presenter has a key for it.
        if (StringUtils.isEmpty(mPresenter.getParamKey().getImage_idcard_fort_key()) ||
                StringUtils.isEmpty(mPresenter.getParamKey().getImage_idcard_oppsite_key())
        ) {
            Toaster.showShortToast("请上传证件照片");
            return;
        }
        submitaction();
    }

    //提交修改到服务器
    public void submitaction() {
        // Arguments go in this order: front key, opposite key, start date text, end date text.
        mPresenter.submitExpiry( mPresenter.getParamKey().getImage_idcard_fort_key(), mPresenter.getParamKey().getImage_idcard_oppsite_key(),
                tv_id_start_text.getText().toString(), tv_id_to.getText().toString() );
    }

    /**
     * Required by AuthInfoView and does nothing here; this screen is filled by
     * selectRecordInfoEvent.
     */
    @Override
    public void setAuthInfo(AuthInfoResponse response) {

    }

    /**
     * Fills both dates from recognised card data; a null event leaves them unchanged.
     */
    @Subscribe
    public void onShowOcrInfoEvent(GetGoodIdCardInfoEvent event) {
        if( event != null ){
            tv_id_start_text.setText(event.getStart_date());
            tv_id_to.setText(event.getEnd_date());
        }
    }

    /**
     * Shows the stored image URLs and dates, then sets the button: with no validity term, or a
     * term whose auditStatus is not 1, the submit button shows and a non-empty msg appears in
     * tvState. With auditStatus 1 the button is hidden, which also blocks photo taps in
     * getPermisionTakePhoto, and an in-review notice is shown.
     */
    @Subscribe
    public void selectRecordInfoEvent(SelectRecordInfoGoodsEvent event) {
        faceIdcard.setCameraNetShow(event.getBean().getIdCard_face_image_url() );//人像面
        sideIdcard.setCameraNetShow(event.getBean().getIdCard_back_image_url() );//国徽面
        tv_id_start_text.setText( event.getBean().getDateBegin() );
        tv_id_to.setText(event.getBean().getDateEnd());
        if( event.getBean().getIdCardValidityTerm() == null ){
            tvBtnNext.setVisibility( View.VISIBLE );
        }else {
            if( event.getBean().getIdCardValidityTerm().getAuditStatus() != 1 ){
                tvBtnNext.setVisibility( View.VISIBLE );
                if( !TextUtils.isEmpty( event.getBean().getIdCardValidityTerm().getMsg() )) {
                    tvState.setText(event.getBean().getIdCardValidityTerm().getMsg());
                    tvState.setVisibility(View.VISIBLE);
                }
            }else {
                tvBtnNext.setVisibility( View.GONE );
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("您的认证信息正在审核中！");
            }
        }
    }

    /**
     * Disabling the button while an upload runs keeps next from firing again until finishUpload.
     */
    @Override
    public void startUpload() {
        uploadLoading.show();
        tvBtnNext.setEnabled(false);
        tvBtnNext.setText( getString(R.string.uploading) );
    }

    /**
     * Reverses startUpload by dismissing the dialog, enabling the button again and restoring its
     * submit label.
     */
    @Override
    public void finishUpload() {
        uploadLoading.dismiss();
        tvBtnNext.setEnabled(true);
        tvBtnNext.setText( getString(R.string.submit) );

    }
}
