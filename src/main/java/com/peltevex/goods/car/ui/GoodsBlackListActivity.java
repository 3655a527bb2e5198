/*
 * Shows the user's blacklist as a single list without load-more, loaded once in initData. The
 * right title text opens the add page for a result, and any return from it reloads the list.
 * Removing a row sends that row's user id to the presenter's delete call.
 */
package com.peltevex.goods.car.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;

import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.item.BlackListBean;
import com.peltevex.goods.car.presenter.GoodBlackListPresenter;
import com.peltevex.goods.car.ui.binder.MyGoodsBlackListBinder;

@Route(path = "/activity/car/blakclist")
public class GoodsBlackListActivity extends BaseListActivity<GoodBlackListPresenter> implements IListView, MyGoodsBlackListBinder.SelectListener {

    private MyGoodsBlackListBinder myCarListBinder;

    @Override
    protected void initPresenter() {
        mPresenter = new GoodBlackListPresenter(this, this);
    }

    @Override
    public void registerDate() {
        myCarListBinder = new MyGoodsBlackListBinder(this);
        register(BlackListBean.class, myCarListBinder);
    }

    @Override
    public void loadData() {
        mPresenter.getBlackList();
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT).setTitleText(R.string.my_black_list).
                setRightTextColor(getResources().getColor(R.color.root_green)).setRightText(StringUtils.format(R.string.add_my_black_list));
    }

    @Override
    protected void onClickRightText() {
        super.onClickRightText();
        // A repeat tap that isFastClick(800) reports as too quick is dropped, so a double tap
        // doesn't open the add page twice.
        if (!ClickUtils.isFastClick(800)) {
            RouterManager.getInstance().goForResult(this, "/activity/car/addblakclist");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code.
        doRefresh();
    }

    @Override
    public boolean onEmpty() {
        addData(new EmptyItem("没有黑名单信息"));
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        hindLoadMore();
    }

    @Override
    public void toRemove(BlackListBean item) {
        // Deletion is keyed by the row's user id, not by the row itself.
        mPresenter.deleteBlackList(item.getUserId());
    }
}
