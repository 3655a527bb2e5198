/*
 * Lets the user pick one phone contact and hands it back to the screen that opened this one.
 * loadData starts with the presenter's contact-permission request, and since refresh and load-more
 * are both hidden, the list is requested only from initData. A tap returns the contact in an
 * intent and closes the page.
 */
package com.peltevex.goods.car.ui;

import android.content.Intent;
import android.view.View;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.car.model.item.ContactItem;
import com.peltevex.goods.car.presenter.ContactPresenter;
import com.peltevex.goods.car.ui.binder.ContactBinder;

public class SelectContactActivity extends BaseListActivity<ContactPresenter> implements IListView, OnBinderItemClickListener<ContactItem> {
    @Override
    protected void initPresenter() {
        mPresenter = new ContactPresenter(this, this);
    }

    @Override
    public void registerDate() {
        register(ContactItem.class, new ContactBinder(this));
    }

    @Override
    public void loadData() {
        mPresenter.getContactPermissions();
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("手机联系人");
    }

    @Override
    public void initView() {
        super.initView();
        hindLoadMore();
        hindRefresh();
    }

    @Override
    public void onItemClick(View view, int position, ContactItem item) {
        Intent intent = new Intent();
        // The contact goes under BaseExtra's shared extra name with RESULT_REQUEST_CODE_DEFAULT,
        // so the caller must read it under that name and code.
        intent.putExtra(BaseExtra.getExtraName(), item);
        setResult(RouterManager.RESULT_REQUEST_CODE_DEFAULT, intent);
        finishPage();
    }
}
