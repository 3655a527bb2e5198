/*
 * Shows the goods owner authentication form and either takes a new submission or displays an
 * existing record. The presenter calls setAuthInfo with the server response, which switches to
 * person mode, shows the form, and prefills it when a record exists. That prefill also locks or
 * unlocks the fields and the four photo slots according to the record's status string. The four
 * photo views share one pending-target field, cameraView, which the ACV handlers set before
 * opening the image chooser and onActivityResult reads when the result comes back. submit passes
 * the area, texts, the four photo paths and authType to the presenter, which drives startUpload
 * and finishUpload.
 */
package com.peltevex.goods.user.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.belnofen.common.common.user.model.bean.GoodsOwnerAuthBean;
import com.belnofen.common.common.user.model.response.AuthInfoResponse;
import com.belnofen.common.common.user.ui.view.AuthInfoView;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.manager.imagchoose.ChooseManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.model.resource.dict.AreaDataDict;
import com.belnofen.common.model.resource.event.AreaSelectedData;
import com.belnofen.common.utils.ImageFactory;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.LoadingDialog;
import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;
import com.belnofen.common.view.pop.CitySelectPopupWindow;
import com.belnofen.common.view.widget.AuthCameraView;
import com.belnofen.common.view.widget.InputLayout;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.user.presenter.AuthPresenter;

import java.util.ArrayList;

@Route(path = "/activity/user/authGoodsOwner2")
public class GoodsOwnerAuthActivity2 extends BaseActivity<AuthPresenter> implements AuthInfoView {

    public static final int AUTH_PERSON = 0;
    public static final int AUTH_COMPANY = 1;
    /**
     * Starts as company mode, but setAuthInfo calls personClick before prefilling, so once data
     * arrives the mode is person unless the record's commit type says otherwise.
     */
    private int authType = AUTH_COMPANY;
    @BindView(R.id.il_company_name)
    InputLayout ilCompanyName;
    @BindView(R.id.il_tax_no)
    InputLayout ilTaxNo;
    @BindView(R.id.il_company_address)
    InputLayout ilCompanyAddress;
    @BindView(R.id.il_company_address_detail)
    InputLayout ilCompanyAddressDetail;
    @BindView(R.id.acv_1)
    AuthCameraView acv1;
    @BindView(R.id.acv_3)
    AuthCameraView acv3;
    @BindView(R.id.acv_2)
    AuthCameraView acv2;
    @BindView(R.id.acv_4)
    AuthCameraView acv4;
    @BindView(R.id.tv_btn_submit)
    TextView tvBtnSubmit;
    public LoadingDialog uploadLoading;
    /**
     * The photo slot the user last tapped; onActivityResult routes the chosen image into it, so it
     * must be set by an ACV handler before the chooser returns.
     */
    private AuthCameraView cameraView;
    /**
     * path1 to path4 belong to acv_1 to acv_4 and are sent to submit in that order; each holds
     * either the network URL from an existing record or a local path from the chooser.
     */
    private String path1;
    private String path2;
    private String path3;
    private String path4;
    /**
     * Set either by an AreaSelectedData event or by looking up the record's address code; it may
     * stay null if neither happens.
     */
    private AreaInfo areaInfo;
    /**
     * Stored only by setGoodsAuthInfo, and only when the record's status is not "0"; onBackPressed
     * reads it.
     */
    public GoodsOwnerAuthBean goodsOwnerAuthBean;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.ns_set)
    NestedScrollView nsSet;
    private AuthInfoResponse authInfo;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_auth_type)
    LinearLayout llAuthType;

    @Override
    protected void initPresenter() {
        mPresenter = new AuthPresenter(this, this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.goods_owner_auth);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_goods_owner_2;
    }

    @Override
    public void initView() {
        super.initView();
        uploadLoading = new LoadingDialog(this);
        // The detail address may wrap to 3 lines and take 50 characters; the company name takes 25
        // characters and is made multi-line so long names wrap to 3 lines.
        ilCompanyAddressDetail.getEditView().setMaxLines(3);
        ilCompanyAddressDetail.setMaxEditLength(50);
        ilCompanyName.setMaxEditLength(25);
        ilCompanyName.getEditView().setMaxLines(3);
        ilCompanyName.getEditView().setSingleLine(false);
        // The tax number accepts letters as well as digits.
        ilTaxNo.getEditView().setInputType(InputType.TYPE_CLASS_TEXT);

    }

    public void selectAddress(View view) {
        // Only opens the picker; onEvent, not this method, writes the selection into areaInfo and
        // the address field.
        new CitySelectPopupWindow().showCitySelectPopupWindow(this, getMyTitleBar(), false, false, false);
    }

    @Subscribe
    public void onEvent(AreaSelectedData event) {
        // A null area is ignored, so the previous selection and field text are kept.
        AreaInfo areaInfo = event.getAreaInfo();
        if (areaInfo != null) {
            this.areaInfo = areaInfo;
            ilCompanyAddress.setText(areaInfo.getFullCityName());
        }
    }

    /**
     * companyClick and personClick ignore their view argument, which is why setAuthInfo and
     * setGoodsAuthInfo can call them with null.
     */
    public void companyClick(View view) {
        authType = AUTH_COMPANY;
        tvCompany.setBackgroundResource(R.drawable.shape_bg_green_r16);
        tvPerson.setBackgroundResource(R.drawable.shape_bg_gray_r16);
        ilCompanyName.setVisibility(View.VISIBLE);
        ilTaxNo.setVisibility(View.VISIBLE);
        tvPoint.setText("以下证件请拍照上传");

    }

    public void personClick(View view) {
        authType = AUTH_PERSON;
        tvPerson.setBackgroundResource(R.drawable.shape_bg_green_r16);
        tvCompany.setBackgroundResource(R.drawable.shape_bg_gray_r16);
        // Person mode hides the company name and tax number fields, but their current text is
        // still read and passed by submit.
        ilCompanyName.setVisibility(View.GONE);
        ilTaxNo.setVisibility(View.GONE);
        tvPoint.setText("以下证件请任选一项拍照上传");
    }


    public void ACV1(View view) {
        // All four handlers do the same thing; the slot is told apart later by its view id in
        // setPath.
        cameraView = (AuthCameraView) view;
        ChooseManager.getChooser().chooseSingle(this);
    }

    public void ACV2(View view) {
        cameraView = (AuthCameraView) view;
        ChooseManager.getChooser().chooseSingle(this);
    }

    public void ACV3(View view) {
        cameraView = (AuthCameraView) view;
        ChooseManager.getChooser().chooseSingle(this);
    }

    public void ACV4(View view) {
        cameraView = (AuthCameraView) view;
        ChooseManager.getChooser().chooseSingle(this);
    }

    public void submit(View view) {
        mPresenter.submitGoodsAuth(areaInfo, ilCompanyAddressDetail.getText(), path1, path2, path3, path4, ilCompanyName
                .getText(), ilTaxNo.getText(), authType);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result that carries a selection list is treated as
        // a chosen photo for cameraView.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        ArrayList<String> pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
        // Only the first path is used; an empty list or a blank path leaves the slot unchanged.
        if (pathList != null && pathList.size() > 0) {
            String path = pathList.get(0);
            if (StringUtils.isNotBlank(path)) {
                showImage(path);
            }
        }
    }

    private void showImage(String path) {
        ILoader.Options options = ILoader.Options.roundOptions(DensityUtil.dp2px(this, 2));
        // The bitmap goes through ImageFactory.rotateBitmap before display and is shown with 2dp
        // rounded corners, but the path stored is the raw file path.
        LoaderManager.getLoader().loadBitmap(cameraView.getIvShow(), ImageFactory.rotateBitmap(path), options);
        setPath(path);
    }

    private void setPath(String path) {
        // For example, tapping acv_3 and picking an image puts that image's path into path3; a
        // view with any other id stores nothing.
        switch (cameraView.getId()) {
            case R.id.acv_1:
                path1 = path;
                break;
            case R.id.acv_2:
                path2 = path;
                break;
            case R.id.acv_3:
                path3 = path;
                break;
            case R.id.acv_4:
                path4 = path;
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back works normally only when a record was stored and its status is not "4"; with no
        // record, or status "4", a dialog appears instead, where one callback finishes the page
        // through finishPage and the other is null.
        if (goodsOwnerAuthBean != null && !goodsOwnerAuthBean.getUser_owner_atatus().equals("0") && !goodsOwnerAuthBean
                .getUser_owner_atatus().equals("4")) {
            super.onBackPressed();
        } else {
            AutoDialogHelper.showContent(this, "通过身份认证，才可以发货哦，建议您继续完善资料", "稍后再说"
                    , "继续完善", () -> finishPage(), null);
        }
    }

    @Override
    public void startUpload() {
        uploadLoading.show();
        // The submit button is disabled while uploading and re-enabled with its normal label in
        // finishUpload, so a second submit cannot start until then.
        tvBtnSubmit.setEnabled(false);
        tvBtnSubmit.setText(getString(R.string.uploading));
    }

    @Override
    public void finishUpload() {
        uploadLoading.dismiss();
        tvBtnSubmit.setEnabled(true);
        tvBtnSubmit.setText(getString(R.string.submit));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loading dialog's window from staying attached after the
        // activity is gone.
        if (uploadLoading != null) {
            uploadLoading.dismiss();
        }
    }

    @Override
    public void setAuthInfo(AuthInfoResponse authInfo) {
        // A null response leaves the form hidden as laid out.
        if (authInfo == null) {
            return;
        }
        this.authInfo = authInfo;
        nsSet.setVisibility(View.VISIBLE);
        // Resets to person mode before the record is applied; setGoodsAuthInfo may switch it to
        // company mode.
        personClick(null);
        tvBtnSubmit.setVisibility(View.VISIBLE);
        setGoodsAuthInfo(authInfo.getGetApproveOwner());
    }

    private void setGoodsAuthInfo(GoodsOwnerAuthBean goodsOwnerAuthBean) {
        // With no record or status "0", the form stays empty, editable and in person mode.
        if (goodsOwnerAuthBean == null || goodsOwnerAuthBean.getUser_owner_atatus().equals("0")) {
            return;
        }
        this.goodsOwnerAuthBean = goodsOwnerAuthBean;
        // Once a record exists the mode switch is hidden, so the type comes only from commit_type:
        // "0" selects person mode and any other value selects company mode.
        llAuthType.setVisibility(View.GONE);
        tvPoint.setVisibility(View.GONE);
        tvState.setVisibility(View.VISIBLE);
        if (goodsOwnerAuthBean.getCommit_type().equals("0")) {
            personClick(null);
        } else {
            companyClick(null);
        }
        // Status "4" re-shows the hint text, colors the state red, and leaves the text fields
        // editable. Any other status colors it yellow, removes the address field's right image
        // with -1, and locks the address, detail, name and tax number fields.
        if (goodsOwnerAuthBean.getUser_owner_atatus().equals("4")) {
            tvPoint.setVisibility(View.VISIBLE);
            tvState.setTextColor(getResources().getColor(R.color.root_red));
        } else {
            tvState.setTextColor(getResources().getColor(R.color.root_yellow));
            ilCompanyAddress.setRightImg(-1);
            ilCompanyAddress.setEnabled(false);
            ilCompanyAddressDetail.isEdite(false);
            ilCompanyName.isEdite(false);
            ilTaxNo.isEdite(false);
        }
        ilCompanyName.setText(goodsOwnerAuthBean.getCompany_name());
        ilTaxNo.setText(goodsOwnerAuthBean.getRevenue_no());
        tvState.setText(goodsOwnerAuthBean.getUser_auth_remark());

        ilCompanyAddressDetail.setText(goodsOwnerAuthBean.getCompany_detailed_address());
        // If the code matches no area, areaInfo becomes null and the address field keeps whatever
        // text it had.
        areaInfo = AreaDataDict.getAreaInfoByAdCode(goodsOwnerAuthBean.getCompany_address_code());
        if (areaInfo != null) {
            ilCompanyAddress.setText(areaInfo.getFullCityName());
        }
        // The default auth image is used both while loading and on error; blank URLs below leave
        // that slot's path and image untouched.
        ILoader.Options options = ILoader.Options.roundOptions(DensityUtil.dp2px(this, 2));
        options.loadErrorResId = R.mipmap.ic_auth_default;
        options.loadingResId = R.mipmap.ic_auth_default;
        if (StringUtils.isNotBlank(goodsOwnerAuthBean.getShipper_business_img_url())) {
            path1 = goodsOwnerAuthBean.getShipper_business_img_url();
            LoaderManager.getLoader().loadNet(acv1.getIvShow(), goodsOwnerAuthBean.getShipper_business_img_url()
                    , options);
        }
        if (StringUtils.isNotBlank(goodsOwnerAuthBean.getShipper_certificate_img_url())) {
            path2 = goodsOwnerAuthBean.getShipper_certificate_img_url();
            LoaderManager.getLoader().loadNet(acv2.getIvShow(), goodsOwnerAuthBean.getShipper_certificate_img_url()
                    , options);
        }
        if (StringUtils.isNotBlank(goodsOwnerAuthBean.getShipper_card_img_url())) {
            path3 = goodsOwnerAuthBean.getShipper_card_img_url();
            LoaderManager.getLoader().loadNet(acv3.getIvShow(), goodsOwnerAuthBean.getShipper_card_img_url()
                    , options);
        }
        if (StringUtils.isNotBlank(goodsOwnerAuthBean.getShipper_title_img_url())) {
            path4 = goodsOwnerAuthBean.getShipper_title_img_url();
            LoaderManager.getLoader().loadNet(acv4.getIvShow(), goodsOwnerAuthBean.getShipper_title_img_url()
                    , options);
        }

        // Each call sets the submit button's visibility, but all four receive the same status, so
        // they agree on the result.
        setAuthEnable(acv1, goodsOwnerAuthBean.getUser_owner_atatus());
        setAuthEnable(acv2, goodsOwnerAuthBean.getUser_owner_atatus());
        setAuthEnable(acv3, goodsOwnerAuthBean.getUser_owner_atatus());
        setAuthEnable(acv4, goodsOwnerAuthBean.getUser_owner_atatus());
    }

    private void setAuthEnable(AuthCameraView cameraView, String status) {
        // Status "1" and "2" disable the slot, label it with auth_ing or auth_success, and hide
        // submit. Any other status, such as "4", keeps the slot tappable and submit visible.
        if (status.equals("1")) {
            cameraView.setIsEnable(false);
            cameraView.setCameraText(R.string.auth_ing);
            tvBtnSubmit.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            cameraView.setIsEnable(false);
            cameraView.setCameraText(R.string.auth_success);
            tvBtnSubmit.setVisibility(View.GONE);
        } else {
            cameraView.setIsEnable(true);
            tvBtnSubmit.setVisibility(View.VISIBLE);
        }
    }
}
