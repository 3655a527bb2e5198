/*
 * Shows one invoice's details as a list with two row types: an InvoiceDetailItem rendered by the
 * top binder and InvoiceItem rows rendered by the detail binder. Data comes from the presenter's
 * getDetail, which runs once from initData.
 */
package com.peltevex.goods.user.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.peltevex.goods.user.model.item.InvoiceDetailItem;
import com.peltevex.goods.user.model.item.InvoiceItem;
import com.peltevex.goods.user.presenter.InvoicePresenter;
import com.peltevex.goods.user.ui.binder.InvoiceDetailBinder;
import com.peltevex.goods.user.ui.binder.InvoiceDetailTopBinder;

/**
 * 发票详情
 */
@Route(path = "/activity/user/invoiceDetail")
public class InvoiceDetailActivity extends BaseListActivity<InvoicePresenter> implements IListView {

    @Override
    protected void initPresenter() {
        mPresenter = new InvoicePresenter(this, this);
    }

    @Override
    public void registerDate() {
        // Each item class maps to its own binder, so the presenter's results decide which rows use
        // the top layout.
        register(InvoiceDetailItem.class, new InvoiceDetailTopBinder());
        register(InvoiceItem.class, new InvoiceDetailBinder());
    }

    @Override
    public void loadData() {
        mPresenter.getDetail();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("发票详情");
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }
}
