package com.belnofen.common.receiver;

import com.belnofen.common.R;
import com.belnofen.common.view.base.BaseActivity;

/**
 * Opens the page that a push or link names (scheme://openpage?actionAndroid=...), then closes.
 */
public class TransferActivity extends BaseActivity<TransferPresenter> {

    @Override
    protected void initPresenter() {
        mPresenter = new TransferPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initData() {
        finish();
    }
}
