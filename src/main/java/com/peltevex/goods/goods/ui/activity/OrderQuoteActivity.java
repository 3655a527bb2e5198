/*
 * Shows the quote records as a refreshable list: ShowQuotePresenter fetches them through
 * quoteList, OrderQuoteBinder draws each QuoteItem, an empty result adds a single EmptyItem
 * placeholder, and tapping the error state reloads through doRefresh.
 */
package com.peltevex.goods.goods.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.peltevex.goods.goods.model.item.QuoteItem;
import com.peltevex.goods.goods.presenter.ShowQuotePresenter;
import com.peltevex.goods.goods.ui.binder.OrderQuoteBinder;

@Route(path = "/activity/order/quoteOrder")
public class OrderQuoteActivity extends BaseListActivity<ShowQuotePresenter>
        implements IListView {

    @Override
    protected void initPresenter() {
        mPresenter = new ShowQuotePresenter(this, this);
    }

    @Override
    public void registerDate() {
        // Each QuoteItem row is drawn by OrderQuoteBinder; items of other types need their own
        // register call.
        register(QuoteItem.class, new OrderQuoteBinder());
    }

    @Override
    public void loadData() {
        mPresenter.quoteList();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("报价记录");
    }

    @Override
    public void initData() {
        super.initData();
        // The first fetch starts here, after the base class has set up the list.
        loadData();
    }

    @Override
    public boolean onEmpty() {
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        doRefresh();
    }



}
