/*
 * Lists invoice header entries as LookUpItem rows drawn by LookUpBinder, loaded from the
 * presenter's getLookUp once at initData. A bottom bar adds an add button that opens the
 * add-invoice route.
 */
package com.peltevex.goods.user.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.item.LookUpItem;
import com.peltevex.goods.user.presenter.LookUpPresenter;
import com.peltevex.goods.user.ui.binder.LookUpBinder;

/**
 * 发票抬头列表
 */
@Route(path = "/activity/user/lookUpList")
public class LookUpListActivity extends BaseListActivity<LookUpPresenter> implements IListView {

    @Override
    protected void initPresenter() {
        mPresenter = new LookUpPresenter(this, this);
    }

    @Override
    public void registerDate() {
        register(LookUpItem.class, new LookUpBinder());
    }

    @Override
    public void loadData() {
        mPresenter.getLookUp();
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("发票抬头");
    }

    @Override
    public void initView() {
        super.initView();
        addBottomView(R.layout.layout_look_up_bottom);
        // The add route is opened without any extra; the button is looked up in successView after
        // the bottom layout has been added.
        successView.findViewById(R.id.tv_btn_add_look_up).setOnClickListener((View v) ->RouterManager.getInstance().go("/activity/user/addInvoice"));
    }
}
