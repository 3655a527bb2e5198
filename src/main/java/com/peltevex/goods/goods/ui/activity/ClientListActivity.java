/*
 * Pages through clients and hands the chosen one back to the caller. loadData fills the list from
 * the model, and checking a row ends the screen with a ClientExtra built from that row.
 */
package com.peltevex.goods.goods.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.model.extra.ClientExtra;
import com.peltevex.goods.goods.model.item.ClientItem;
import com.peltevex.goods.goods.ui.binder.ClientBinder;

/**
 * 客户列表: 选择后返回 666 + ClientExtra
 */
@Route(path = "/activity/goods/clientList")
public class ClientListActivity extends BaseListActivity implements ClientBinder.ClientCheckListener {

    private GoodsModel model;

    @Override
    protected void initPresenter() {
        // The model is created here because loadData needs it.
        model = new GoodsModel(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("客户");
    }

    @Override
    public void registerDate() {
        register(ClientItem.class, new ClientBinder(this));
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    public void loadData() {
        // The first argument is an empty string, and the page number goes second as a string.
        model.getClientList("", getPage() + "", response -> loadSuccess(response.getList()));
    }

    @Override
    public boolean onEmpty() {
        addData(new EmptyItem("无相关数据"));
        return true;
    }

    @Override
    public void onCheck(ClientItem clientItem) {
        // finish follows setResult, so the caller receives the ClientExtra under
        // CLIENT_RESULT_CODE.
        Intent intent = new Intent();
        intent.putExtra(BaseExtra.getExtraName(), new ClientExtra(clientItem));
        setResult(ReleaseGoodsActivity.CLIENT_RESULT_CODE, intent);
        finish();
    }
}
