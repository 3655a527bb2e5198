/*
 * Shows the invoicing record list: InvoiceItem rows drawn by InvoiceRecordBinder, loaded once
 * through the presenter's getRecord when initData runs. Unlike the sibling pages it carries no
 * @Route path.
 */
package com.peltevex.goods.user.ui.activity;

import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.peltevex.goods.user.model.item.InvoiceItem;
import com.peltevex.goods.user.presenter.InvoicePresenter;
import com.peltevex.goods.user.ui.binder.InvoiceRecordBinder;

/**
 * 开票记录
 */
public class InvoiceRecordActivity extends BaseListActivity<InvoicePresenter> implements IListView {

    @Override
    protected void initPresenter() {
        mPresenter = new InvoicePresenter(this, this);
    }

    @Override
    public void registerDate() {
        register(InvoiceItem.class, new InvoiceRecordBinder());
    }

    @Override
    public void loadData() {
        mPresenter.getRecord();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("开票记录");
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }
}
