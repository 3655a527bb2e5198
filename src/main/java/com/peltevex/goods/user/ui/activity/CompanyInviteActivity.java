/*
 * Routed screen that shows a company's name, address and phone and lets the user answer an
 * invitation or leave the company. CompanyInvitePresenter loads the data on creation and calls
 * setCompanyInfo. Both the buttons shown and what confirm does depend on the isconfirm value in
 * the cached user state, which the presenter stores before that call.
 */
package com.peltevex.goods.user.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.response.CompanyInfoResponse;
import com.peltevex.goods.user.presenter.CompanyInvitePresenter;
import com.peltevex.goods.user.ui.view.CompanyView;

@Route(path = "/activity/user/companyInvite")
public class CompanyInviteActivity extends BaseActivity<CompanyInvitePresenter> implements CompanyView {
    @BindView(R.id.tv_company_text)
    TextView tvCompanyText;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_address_text)
    TextView tvAddressText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_contact_text)
    TextView tvContactText;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_btn_reject)
    TextView tvBtnReject;
    @BindView(R.id.tv_btn_confirm)
    TextView tvBtnConfirm;

    @Override
    protected void initPresenter() {
        mPresenter = new CompanyInvitePresenter(this, this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("加入公司");
        // Reads the cached user info, so it must already be present when the title is set up.
        Logger.e("initTitle", "initTitle" + CMemoryData.getUserInfo().getUser_id());
    }

    @OnClick(R.id.tv_btn_reject)
    public void reject() {
        // Asks for confirmation in a dialog and only then sends "3".
        AutoDialogHelper.showContent(this, "您确认要拒绝加入该公司吗？", () -> {
            mPresenter.companyInvite("3");
        });
    }

    @OnClick(R.id.tv_btn_confirm)
    public void confirm() {
        // With isconfirm "1", the confirm button answers the invitation with "2". Any other value
        // makes it leave the company whose id is in the cached state.
        if (CMemoryData.getUserState().getIsconfirmValue().equals("1")) {
            mPresenter.companyInvite("2");
        } else {
            mPresenter.quitCompany(CMemoryData.getUserState().getCompany_id());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_invite;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setCompanyInfo(CompanyInfoResponse response) {
        tvAddress.setText(response.getCompanyAddress());
        tvCompany.setText(response.getCompanyName());
        tvContact.setText(response.getCompanyPhone());
        // Mirrors confirm(): "1" shows both answer buttons; otherwise only confirm shows,
        // relabelled to leave the company.
        if (CMemoryData.getUserState().getIsconfirmValue().equals("1")) {
            tvBtnConfirm.setVisibility(View.VISIBLE);
            tvBtnReject.setVisibility(View.VISIBLE);
        } else {
            tvBtnConfirm.setVisibility(View.VISIBLE);
            tvBtnConfirm.setText("退出此公司");
            tvBtnReject.setVisibility(View.GONE);
        }
        // A blank company name overrides the above and hides both buttons.
        if (StringUtils.isBlank(response.getCompanyName())) {
            tvBtnConfirm.setVisibility(View.GONE);
            tvBtnReject.setVisibility(View.GONE);
        }
    }
}
