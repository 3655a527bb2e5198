/*
 * Runs a list of QuoteItems. The presenter's quoteList fills it, QuoteBinder draws each row, and
 * taps come back through onConfirm and onCall. onConfirm picks its dialog from the item's offer
 * flag and the presenter's extra, and the presenter is called only from the dialog's confirm
 * callback.
 */
package com.peltevex.goods.goods.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.peltevex.goods.goods.model.item.QuoteItem;
import com.peltevex.goods.goods.presenter.ShowQuotePresenter;
import com.peltevex.goods.goods.ui.binder.QuoteBinder;
import com.peltevex.goods.goods.ui.dialog.QuoteDialog;

/**
 * The quotes of one goods: accept one (hosted freight is split in QuoteDialog first) or cancel the
 * accepted one.
 */
@Route(path = "/activity/goods/showQuote")
public class ShowQuoteActivity extends BaseListActivity<ShowQuotePresenter> implements IListView, QuoteBinder.QuoteListener {

    @Override
    protected void initPresenter() {
        mPresenter = new ShowQuotePresenter(this, this);
    }

    @Override
    public void registerDate() {
        // The binder gets this activity as its listener, which is how row buttons reach onConfirm
        // and onCall.
        register(QuoteItem.class, new QuoteBinder(this));
    }

    @Override
    public void loadData() {
        mPresenter.quoteList();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("查看报价");
    }

    @Override
    public void initData() {
        super.initData();
        // The first load starts here, after the base setup in super.initData has run.
        loadData();
    }

    @Override
    public boolean onEmpty() {
        // An empty result shows a single EmptyItem row instead of a blank list.
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        doRefresh();
    }

    @Override
    public void onConfirm(QuoteItem item) {
        // An item whose offer flag is set goes to cancelDeal; the other two branches confirm.
        if (item.isOffer()) {
            AutoDialogHelper.showContent(this, "确定取消与该车主的交易吗？", () -> mPresenter.cancelDeal(item));
        } else if (mPresenter.getExtra().isHost()) {
            QuoteDialog dialog = new QuoteDialog(this);
            dialog.setAllMoney(item.getTransport_cost());
            dialog.setHostState(true);
            dialog.setListener((pay1, pay2, pay3) -> mPresenter.confirmDeal(item, pay1, pay2, pay3));
            dialog.show();
        } else {
            AutoDialogHelper.showContent(this, "确认与该车主成交吗？", () -> mPresenter.confirmDeal(item, null, null, null));
        }
    }

    @Override
    public void onCall(QuoteItem item) {
        SystemUtils.call(this, item.getMobile());
    }
}
