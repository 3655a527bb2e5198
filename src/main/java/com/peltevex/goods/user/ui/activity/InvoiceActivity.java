/*
 * Lists invoice items in one of two modes chosen by an InvoiceExtra in the intent. Without the
 * extra, or with history off, it loads unbilled items, lets the user toggle items into a selection
 * and sends that selection to applyInvoice from a bottom confirm button. With history on, it loads
 * billed items, shows only a title, and tells the binder to show history. The right-text action
 * opens another instance of this same route in history mode.
 */
package com.peltevex.goods.user.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.extra.InvoiceExtra;
import com.peltevex.goods.user.model.item.InvoiceItem;
import com.peltevex.goods.user.presenter.InvoicePresenter;
import com.peltevex.goods.user.ui.binder.InvoiceBinder;

import java.util.ArrayList;

/**
 * 开票申请列表
 */
@Route(path = "/activity/user/invoice")
public class InvoiceActivity extends BaseListActivity<InvoicePresenter> implements IListView, OnBinderItemClickListener<InvoiceItem> {
    /**
     * Null until initTitle reads it from the intent; registerDate and loadData treat null the same
     * as history off.
     */
    private InvoiceExtra invoiceExtra;

    /**
     * The current selection, passed as is to applyInvoice and never cleared here after applying.
     */
    private ArrayList<InvoiceItem> arrayList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new InvoicePresenter(this, this);
    }

    @Override
    public void registerDate() {
        InvoiceBinder invoiceBinder = new InvoiceBinder(this);
        invoiceBinder.setShowHistory(invoiceExtra != null && invoiceExtra.isShowHistory());
        register(InvoiceItem.class, invoiceBinder);
    }

    @Override
    public void loadData() {
        if (invoiceExtra != null && invoiceExtra.isShowHistory()) {
            mPresenter.getBilledList();
        } else {
            mPresenter.getUnBilledList();
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        invoiceExtra = (InvoiceExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        if (invoiceExtra != null && invoiceExtra.isShowHistory()) {
            getMyTitleBar().setTitleText("开票记录");
        } else {
            getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT)
                    .setTitleText("开票申请")
                    .setRightText("开票记录");
        }
    }

    @Override
    protected void onClickRightText() {
        super.onClickRightText();
        // Reopens this same screen with history on, so the new instance loads billed items.
        RouterManager.getInstance().go("/activity/user/invoice", new InvoiceExtra(true));
    }

    @Override
    public void initView() {
        super.initView();
        addBottomView(R.layout.layout_invoice_bottom);
        // successView comes from the base list page; the confirm button lives in the bottom layout
        // added just above.
        successView.findViewById(R.id.tv_btn_confirm)
                .setOnClickListener((View v) ->
                        mPresenter.applyInvoice(arrayList));
    }

    @Override
    public boolean onEmpty() {
        // When the list is empty, a single EmptyItem row is added in place of data.
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void onItemClick(View view, int position, InvoiceItem data) {
        // Tapping toggles membership by equals: tap A gives [A], tap A again gives [].
        if (arrayList.contains(data)) {
            arrayList.remove(data);
        } else {
            arrayList.add(data);
        }
    }
}
