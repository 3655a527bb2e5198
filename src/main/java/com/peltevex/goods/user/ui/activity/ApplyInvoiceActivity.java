/*
 * Invoice application screen with a right-hand text in its title bar. Tapping that text routes to
 * the invoice header list at "/activity/user/lookUpList". It uses no presenter.
 */
package com.peltevex.goods.user.ui.activity;

import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;

public class ApplyInvoiceActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // setRightText labels the entry point that onClickRightText handles below.
        getMyTitleBar().setTitleText("开票申请").setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT).setRightText("发票抬头");
    }

    @Override
    protected void onClickRightText() {
        super.onClickRightText();
        RouterManager.getInstance().go("/activity/user/lookUpList");
    }
}
