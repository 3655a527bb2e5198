/*
 * Runs the cargo owner's real-name verification screen, covering three photo slots and the ID-card
 * text fields. Tapping a slot records it in cameraAuthView and opens the image picker.
 * onActivityResult then shows the picked image and records its path, and the second and third
 * slots also upload their image to the presenter at once. The presenter calls setAuthInfo with any
 * existing record, which fills the fields and shows either the read-only panel (status "2") or the
 * editable form. It also calls getOcrSign and startUpload/finishUpload. next() validates the form
 * and sends every field, path and ocrSign to submitPerson.
 */
package com.peltevex.goods.user.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnofen.common.common.user.model.bean.PersonBean;
import com.belnofen.common.common.user.model.response.AuthInfoResponse;
import com.belnofen.common.common.user.ui.view.AuthInfoView;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.manager.imagchoose.ChooseManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.ImageFactory;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.LoadingDialog;
import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;
import com.belnofen.common.view.widget.AuthView;
import com.belnofen.common.view.widget.InputLayout;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.extra.GoodsIdCardExtra;
import com.peltevex.goods.user.model.param.GetGoodIdCardInfoEvent;
import com.peltevex.goods.user.presenter.AuthPresenter;

import java.util.ArrayList;

/**
 * Router path under which other screens open this activity.
 */
@Route(path = "/activity/user/authReal")
public class GoodsOwnerAuthActivity1 extends BaseActivity<AuthPresenter> implements AuthInfoView, AuthPresenter.OcrSignListener {

    /**
     * The three picker slots; setPath uses their ids to decide which of path1, path2 or path3
     * receives a picked image.
     */
    @BindView(R.id.av_1)
    AuthView av1;
    @BindView(R.id.av_2)
    AuthView av2;
    @BindView(R.id.av_3)
    AuthView av3;

    /**
     * Submit button. startUpload and finishUpload switch its enabled state and text, while
     * setAuthEnable and setSuccessState control whether it is visible.
     */
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * nsSet holds the editable form and nsShow holds the read-only panel; setAuthInfo shows nsSet
     * first and setSuccessState swaps them.
     */
    @BindView(R.id.ns_set)
    LinearLayout nsSet;
    /**
     * Read-only images inside nsShow, loaded from remote URLs only by setSuccessState.
     */
    @BindView(R.id.iv_auth_avatar)
    ImageView ivAuthAvatar;
    @BindView(R.id.iv_auth_idcard_positive)
    ImageView ivAuthIdcardPositive;
    @BindView(R.id.iv_auth_idcard_instead)
    ImageView ivAuthIdcardInstead;
    @BindView(R.id.tv_name_)
    InputLayout tvName;
    @BindView(R.id.tv_idcard)
    InputLayout tvIdcard;
    @BindView(R.id.tv_id_start_text)
    InputLayout tv_id_start_text;
    @BindView(R.id.tv_id_to)
    InputLayout tv_id_to;
    @BindView(R.id.ns_show)
    ConstraintLayout nsShow;
    /**
     * Hidden by setSuccessState when the record has no opposite-side image URL.
     */
    @BindView(R.id.group_idcard_instead)
    Group groupIdcardInstead;
    @BindView(R.id.tvSex)
    InputLayout tvSex;
    @BindView(R.id.tvAddr)
    InputLayout tvAddr;
    @BindView(R.id.tvIssuingAuthority)
    InputLayout tvIssuingAuthority;

    //当前选中的相机布局
    private AuthView cameraAuthView;

    /**
     * Set only by setPersonInfo when the status is not "0". While it is null, onBackPressed asks
     * before leaving, the same as for status "0" or "4".
     */
    private PersonBean personBean;


    /**
     * Each path holds either a local file path from the picker or a remote URL copied from the
     * record; submitPerson receives whichever was set last, or null.
     */
    private String path1, path2, path3;//三张图片的路径


    private AuthInfoResponse authInfo;


    /**
     * First copied from the record in setAuthInfo, then replaced by any later getOcrSign callback;
     * next() sends the current value.
     */
    private String ocrSign;

    @Override
    protected void initPresenter() {
        // initView also registers this activity with setOcrSignListener, so OCR sign results
        // arrive in getOcrSign.
        mPresenter = new AuthPresenter(this, this);
    }


    @Override
    protected void initTitle() {
        super.initTitle();
        // The right-hand text opens the validity-change page through onClickRightText.
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT)
                .setRightText("效期变更")
                .setTitleText(R.string.real_auth);
    }


    /**
     * Created in initView and dismissed in onDestroy; startUpload and finishUpload show and hide
     * it.
     */
    public LoadingDialog uploadLoading;


    @Override
    protected void onClickRightText() {
        super.onClickRightText();
        // Taps within 800 ms are ignored. The current start and end dates and idCardValidityTerm
        // go to the modify page, and this page finishes.
        if (!ClickUtils.isFastClick(800)) RouterManager.getInstance().
                goAndFinish(this, "/activity/user/goodcarnameauthmodify", new DefaultExtra(new GoodsIdCardExtra(tv_id_start_text.getText(), tv_id_to.getText(), idCardValidityTerm)));

    }

    @Override
    public void initView() {
        super.initView();
        uploadLoading = new LoadingDialog(this);
        // The validity-change entry is visible only when the cached user status is "2".
        if ("2".equals(CMemoryData.getUserState().getUser_status()))
            getMyTitleBar().getmTvRight().setVisibility(View.VISIBLE);
        else
            getMyTitleBar().getmTvRight().setVisibility(View.GONE);
        mPresenter.setOcrSignListener(this);
    }

    /**
     * Stays false until setAuthInfo copies it from the record; it is only forwarded to the
     * validity-change page.
     */
    private boolean idCardValidityTerm;

    @OnClick(R.id.tv_btn_next)
    public void next() {
        // The checks run in order (sex, address, start date, end date, issuing authority); the
        // first failure shows a toast and returns without submitting.
        if (!ClickUtils.isFastClick(800) && TextUtils.isEmpty(tvSex.getText())) {
            Toaster.showShortToast("请填写性别");
            return;
        } else {
            // Sex must be exactly "男" or "女"; any other text stops the submit.
            if (tvSex.getText().equals("男") || tvSex.getText().equals("女")) {

            } else {
                Toaster.showShortToast("请填写正确的性别");
                return;
            }
        }
        if (TextUtils.isEmpty(tvAddr.getText())) {
            Toaster.showShortToast("请填写地址");
            return;
        }
        if (TextUtils.isEmpty(tv_id_start_text.getText())) {
            Toaster.showShortToast("请填写身份证有效期开始时间");
            return;
        }
        if (TextUtils.isEmpty(tv_id_to.getText())) {
            Toaster.showShortToast("请填写身份证有效期结束时间");
            return;
        }
        if (TextUtils.isEmpty(tvIssuingAuthority.getText())) {
            Toaster.showShortToast("请填写发证机关");
            return;
        }
        // Sex is sent as "1" for "男" and "2" otherwise, which after validation means "女". This is
        // the reverse of the mapping in setPersonInfo. Name and ID number are trimmed, but address
        // and authority are sent as typed.
        if (tvSex.getText().equals("男")) {
            mPresenter.submitPerson(path1, path2, path3, tvIdcard.getText().trim(), tvName.getText().trim(), tv_id_start_text.getText().toString().trim()
                    , tv_id_to.getText().toString().trim(), ocrSign, "1", tvAddr.getText(), tvIssuingAuthority.getText());

        } else {
            mPresenter.submitPerson(path1, path2, path3, tvIdcard.getText().trim(), tvName.getText().trim(), tv_id_start_text.getText().toString().trim()
                    , tv_id_to.getText().toString().trim(), ocrSign, "2", tvAddr.getText(), tvIssuingAuthority.getText());

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_goods_owner_1;
    }


    /**
     * Remembers the tapped slot before opening the picker, because onActivityResult has no other
     * way to know where the image belongs.
     */
    public void AV1(View view) {
        cameraAuthView = ((AuthView) view);
        ChooseManager.getChooser().chooseSingle(this);
    }

    public void AV2(View view) {
        cameraAuthView = ((AuthView) view);
        ChooseManager.getChooser().chooseSingle(this);
    }

    public void AV3(View view) {
        cameraAuthView = ((AuthView) view);
        ChooseManager.getChooser().chooseSingle(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected path is used, and a blank path is ignored.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> images = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                if (images != null && images.size() > 0) {
                    String path = images.get(0);
                    if (StringUtils.isNotBlank(path)) {
                        showImage(path);
                    }
                }
            }
        }
        // Checked whether or not data is null: this result code closes this page as well.
        if (resultCode == RouterManager.RESULT_REQUEST_CODE_DEFAULT) {
            finishPage();
        }

    }

    private void showImage(String path) {
        // The image is drawn with 2 dp rounded corners from ImageFactory.rotateBitmap(path) into
        // the tapped slot, while the raw path is what gets recorded.
        ILoader.Options options = ILoader.Options.roundOptions(DensityUtil.dp2px(this, 2f));
        LoaderManager.getLoader().loadBitmap(cameraAuthView.getIvShow(), ImageFactory.rotateBitmap(path), options);
        setPath(path);
    }

    /**
     * 设置对应的path
     *
     * @param path
     */
    private void setPath(String path) {
        // Slot av_1 only records its path. Slots av_2 and av_3 also upload right away, tagged "1"
        // and "2"; for example, picking an image in av_3 sets path3 and calls
        // submitCarIdCard(path3, "2").
        switch (cameraAuthView.getId()) {
            case R.id.av_1:
                this.path1 = path;
                break;
            case R.id.av_2:
                this.path2 = path;
                mPresenter.submitCarIdCard(path2, "1");
                break;
            case R.id.av_3:
                this.path3 = path;
                mPresenter.submitCarIdCard(path3, "2");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // No record, or status "0" or "4", shows a prompt whose callback calls finishPage; other
        // statuses go back normally.
        if (personBean == null || personBean.getUser_status().equals("0") || personBean.getUser_status().equals("4")) {
            AutoDialogHelper.showContent(this,
                    "通过身份认证，才可以发货哦，建议您继续完善资料", "稍后再说", "继续完善", () -> finishPage(), null);

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void startUpload() {
        // Disabling the button prevents a second submit while the upload is running.
        uploadLoading.show();
        tvBtnNext.setEnabled(false);
        tvBtnNext.setText(getString(R.string.uploading));

    }

    @Override
    public void finishUpload() {
        uploadLoading.dismiss();
        tvBtnNext.setEnabled(true);
        tvBtnNext.setText(getString(R.string.submit));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the dialog is only created in initView.
        if (uploadLoading != null) {
            uploadLoading.dismiss();
        }

    }

    @Override
    public void setAuthInfo(AuthInfoResponse authInfo) {
        // A null response leaves the screen unchanged.
        if (authInfo == null) {
            return;
        }

        this.authInfo = authInfo;

        // Resets to the editable form with the button visible; setPersonInfo may then switch to
        // the read-only panel.
        nsSet.setVisibility(View.VISIBLE);
        nsShow.setVisibility(View.GONE);
        tvBtnNext.setVisibility(View.VISIBLE);

        // Called before the null check on getGetApproveAuth because setPersonInfo does its own
        // null check.
        setPersonInfo(authInfo.getGetApproveAuth());
        if (authInfo.getGetApproveAuth() != null) {
            ocrSign = authInfo.getGetApproveAuth().getOcrSign();
            idCardValidityTerm = authInfo.getGetApproveAuth().isIdCardValidityTerm();
        }

    }

    private void setPersonInfo(PersonBean personBean) {
        // Status "0" leaves the form blank and personBean null.
        if (personBean != null && !personBean.getUser_status().equals("0")) {
            this.personBean = personBean;

            tvState.setVisibility(View.VISIBLE);
            // Yellow is the default color; setOtherState changes it to red for status "4".
            tvState.setTextColor(getResources().getColor(R.color.root_yellow));

            if (personBean.getUser_status().equals("2")) {
                setSuccessState(personBean);
            } else {
                setOtherState(personBean);
            }

            // The remark is written after the state-specific setup, so it is the text that shows
            // for every status other than "0".
            tvState.setText(personBean.getUser_status_remark());

            if (personBean.getIdCard() != null && !StringUtils.isEmpty(personBean.getIdCard().getName()))
                tvName.setText(personBean.getIdCard().getName());

            if (personBean.getIdCard() != null && !StringUtils.isEmpty(personBean.getIdCard().getNum()))
                tvIdcard.setText(personBean.getIdCard().getNum());

            // The record's own start and end dates take priority; if one is empty, the matching
            // date from the ID card is used instead.
            if (!StringUtils.isEmpty(personBean.getStartDate()))
                tv_id_start_text.setText(personBean.getStartDate());
            else if (personBean.getIdCard() != null) {
                tv_id_start_text.setText(personBean.getIdCard().getBeginDate());
            }
            if (!StringUtils.isEmpty(personBean.getEndDate()))
                tv_id_to.setText(personBean.getEndDate());
            else if (personBean.getIdCard() != null) {
                tv_id_to.setText(personBean.getIdCard().getEndDate());
            }

            if (personBean.getIdCard() != null && !TextUtils.isEmpty(personBean.getIdCard().getSex())) {
                // Code "1" becomes "男" and "2" becomes "女"; any other code leaves the sex field as
                // it was.
                if (personBean.getIdCard().getSex().equals("1")) {
                    tvSex.setText("男");
                }
                if (personBean.getIdCard().getSex().equals("2")) {
                    tvSex.setText("女");
                }
            }
            if (personBean.getIdCard() != null && !TextUtils.isEmpty(personBean.getIdCard().getIdCardAddress())) {

                tvAddr.setText(personBean.getIdCard().getIdCardAddress());
            }
            if (personBean.getIdCard() != null && !TextUtils.isEmpty(personBean.getIdCard().getIdCardIssue())) {

                tvIssuingAuthority.setText(personBean.getIdCard().getIdCardIssue());
            }
            // Copies the stored front and opposite image keys into the presenter's parameter
            // object.
            mPresenter.getParamKey().setImage_idcard_fort_key(personBean.getImage_idcard_fort_key());
            mPresenter.getParamKey().setImage_idcard_oppsite_key(personBean.getImage_idcard_oppsite_key());

        }

    }

    /**
     * 已通过状态的  货主
     */
    private void setSuccessState(PersonBean personBean) {
        // Status "2": shows only the read-only panel and hides the form and the submit button.
        nsShow.setVisibility(View.VISIBLE);
        nsSet.setVisibility(View.GONE);
        tvBtnNext.setVisibility(View.GONE);

        // The default auth image is shown while loading and when a load fails.
        ILoader.Options options = ILoader.Options.roundOptions(DensityUtil.dp2px(this, 2f));
        options.loadErrorResId = R.mipmap.ic_auth_default;
        options.loadingResId = R.mipmap.ic_auth_default;


        // The paths are set to the remote URLs as well as loaded into the read-only image views.
        if (StringUtils.isNotBlank(personBean.getImage_icon_head_url())) {
            this.path1 = personBean.getImage_icon_head_url();
            LoaderManager.getLoader().loadNet(ivAuthAvatar, personBean.getImage_icon_head_url(), options);
        }

        if (StringUtils.isNotBlank(personBean.getImage_idcard_fort_url())) {
            this.path2 = personBean.getImage_idcard_fort_url();
            LoaderManager.getLoader().loadNet(ivAuthIdcardPositive, personBean.getImage_idcard_fort_url(), options);
        }

        if (StringUtils.isNotBlank(personBean.getImage_idcard_oppsite_url())) {
            this.path3 = personBean.getImage_idcard_oppsite_url();
            LoaderManager.getLoader().loadNet(ivAuthIdcardInstead, personBean.getImage_idcard_oppsite_url(), options);
        } else {
            groupIdcardInstead.setVisibility(View.GONE);
        }


        if (personBean.getIdCard() != null && !TextUtils.isEmpty(personBean.getIdCard().getSex())) {
            if (personBean.getIdCard().getSex().equals("1")) {
                tvSex.setText("男");
            }
            if (personBean.getIdCard().getSex().equals("2")) {
                tvSex.setText("女");
            }
        }

        if (personBean.getIdCard() != null && !TextUtils.isEmpty(personBean.getIdCard().getIdCardAddress())) {
        tvAddr.setText(personBean.getIdCard().getIdCardAddress());
    }
        if (personBean.getIdCard() != null && !TextUtils.isEmpty(personBean.getIdCard().getIdCardIssue())) {
        tvIssuingAuthority.setText(personBean.getIdCard().getIdCardIssue());
    }
        // Each field is both disabled and marked not editable through isEdite(false).
        tvName.setEnabled(false);
        tvSex.setEnabled(false);
        tvIssuingAuthority.setEnabled(false);
        tvAddr.setEnabled(false);
        tvIdcard.setEnabled(false);
        tv_id_start_text.setEnabled(false);
        tv_id_to.setEnabled(false);


        tvName.isEdite(false);
        tvIdcard.isEdite(false);
        tv_id_start_text.isEdite(false);
        tv_id_to.isEdite(false);
        tvSex.isEdite(false);
        tvIssuingAuthority.isEdite(false);
        tvAddr.isEdite(false);


}

    /**
     * 未通过状态的  货主
     */
    private void setOtherState(PersonBean personBean) {
        // Any status except "0" and "2" ends up here and shows the editable form.
        nsSet.setVisibility(View.VISIBLE);
        nsShow.setVisibility(View.GONE);
        if (personBean.getUser_status().equals("4")) {
            tvState.setTextColor(getResources().getColor(R.color.root_red));
        }

        ILoader.Options options = ILoader.Options.roundOptions(DensityUtil.dp2px(this, 2f));
        options.loadErrorResId = R.mipmap.ic_auth_default;
        options.loadingResId = R.mipmap.ic_auth_default;


        // Existing images load into the picker slots, and the paths take the URLs so a submit
        // without re-picking still sends them.
        if (StringUtils.isNotBlank(personBean.getImage_icon_head_url())) {
            this.path1 = personBean.getImage_icon_head_url();
            LoaderManager.getLoader().loadNet(av1.getIvShow(), personBean.getImage_icon_head_url(), options);
        }


        if (StringUtils.isNotBlank(personBean.getImage_idcard_fort_url())) {
            this.path2 = personBean.getImage_idcard_fort_url();
            LoaderManager.getLoader().loadNet(av2.getIvShow(), personBean.getImage_idcard_fort_url(), options);
        }


        if (StringUtils.isNotBlank(personBean.getImage_idcard_oppsite_url())) {
            this.path3 = personBean.getImage_idcard_oppsite_url();
            LoaderManager.getLoader().loadNet(av3.getIvShow(), personBean.getImage_idcard_oppsite_url(), options);
        }

        // All three calls get the same status, so they agree on the submit button's visibility.
        setAuthEnable(av1, personBean.getUser_status());
        setAuthEnable(av2, personBean.getUser_status());
        setAuthEnable(av3, personBean.getUser_status());

        // Status "1" makes the text fields non-editable through isEdite(false), and the
        // setEnabled(true) calls below still run.
        if (personBean.getUser_status().equals("1")) {
            tvName.isEdite(false);
            tvIdcard.isEdite(false);
            tvAddr.isEdite(false);
            tvSex.isEdite(false);
            tvIssuingAuthority.isEdite(false);
            tv_id_start_text.isEdite(false);
            tv_id_to.isEdite(false);
        }
        // Only these four fields are re-enabled; sex, address and issuing authority keep whatever
        // enabled state they already had.
        tvName.setEnabled(true);
        tvIdcard.setEnabled(true);
        tv_id_start_text.setEnabled(true);
        tv_id_to.setEnabled(true);

    }

    /**
     * Statuses "1" and "2" lock the slot, label it in-progress or success, and hide the submit
     * button; any other status unlocks the slot and shows the button.
     */
    private void setAuthEnable(AuthView authView, String user_status) {
        if (user_status.equals("1")) {
            authView.setIsEnable(false);
            authView.setCameraText(R.string.auth_ing);
            tvBtnNext.setVisibility(View.GONE);
        } else if (user_status.equals("2")) {
            authView.setIsEnable(false);
            authView.setCameraText(R.string.auth_success);
            tvBtnNext.setVisibility(View.GONE);

        } else {
            authView.setIsEnable(true);
            tvBtnNext.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Fills the form from a posted ID-card event; only non-empty values overwrite a field, so a
     * partial event keeps the other fields as they were.
     */
    @Subscribe
    public void onPay(GetGoodIdCardInfoEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getName()) )
                tvName.setText(event.getName());
            if (!TextUtils.isEmpty(event.getIdcard()))
                tvIdcard.setText(event.getIdcard());
            if (!TextUtils.isEmpty(event.getStart_date()))
                tv_id_start_text.setText(event.getStart_date());
            if (!TextUtils.isEmpty(event.getEnd_date()))
                tv_id_to.setText(event.getEnd_date());
            if (!TextUtils.isEmpty(event.getIssue()))
                tvIssuingAuthority.setText(event.getIssue());
            if (!TextUtils.isEmpty(event.getSex()))
                tvSex.setText(event.getSex());
            if (!TextUtils.isEmpty(event.getAddress()))
                tvAddr.setText(event.getAddress());
       }
    }

    @Override
    public void getOcrSign(String ocrSign) {
        this.ocrSign = ocrSign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated views and the next() click handler stay unbound until this call.
        ButterKnife.bind(this);
    }
}
