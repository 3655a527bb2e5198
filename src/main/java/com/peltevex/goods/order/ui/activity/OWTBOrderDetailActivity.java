/*
 * Runs a single-page list. The presenter's getDetail fills it with rows of three item types, each
 * drawn by the binder registered for it in registerDate. The list refreshes on every onResume,
 * including the first, so the data reloads whenever the screen comes back into view.
 */
package com.peltevex.goods.order.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.common.order.model.item.OWTBOrderChildItem;
import com.belnofen.common.common.order.model.item.OWTBOrderDetailItem;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.peltevex.goods.order.model.item.OWTBOrderCarItem;
import com.peltevex.goods.order.presenter.OWTBOrderPresenter;
import com.peltevex.goods.order.ui.binder.OWTBOrderCarBinder;
import com.peltevex.goods.order.ui.binder.OWTBOrderChildBinder;
import com.peltevex.goods.order.ui.binder.OWTBOrderDetailBinder;

/**
 * One OWTB order: its car, its header and its child orders.
 */
@Route(path = "/activity/order/owtbOrderDetail")
public class OWTBOrderDetailActivity extends BaseListActivity<OWTBOrderPresenter> implements IListView {

    @Override
    protected void initPresenter() {
        mPresenter = new OWTBOrderPresenter(this, this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("运单详情");
    }

    @Override
    public void initView() {
        super.initView();
        // Load-more is hidden because one detail request fills the whole list.
        hindLoadMore();
    }

    @Override
    public void registerDate() {
        register(OWTBOrderCarItem.class, new OWTBOrderCarBinder());
        register(OWTBOrderDetailItem.class, new OWTBOrderDetailBinder());
        register(OWTBOrderChildItem.class, new OWTBOrderChildBinder());
    }

    @Override
    public void loadData() {
        mPresenter.getDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume means changes made while another screen was on top show up on
        // return.
        doRefresh();
    }

    @Override
    public void onErrorClick() {
        // Retries with a full refresh and does not call super.
        doRefresh();
    }
}
