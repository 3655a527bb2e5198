/*
 * Lists CallItem rows with GoodsDriverBinder and loads them through DriverListPresenter.
 * getInstance stores type and id in the arguments, and initData reads them before the first load.
 * Refresh and load-more are hidden, so loading happens only on start and on error retry.
 */
package com.peltevex.goods.goods.ui.fragment;

import android.os.Bundle;

import com.belnofen.common.common.goods.model.item.CallItem;
import com.belnofen.common.common.goods.ui.binder.GoodsDriverBinder;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListFragment;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.presenter.DriverListPresenter;

public class DriverListFragment extends BaseListFragment<DriverListPresenter> implements IListView {

    private String type, id;

    @Override
    protected void initPresenter() {
        mPresenter = new DriverListPresenter(this, getActivity());
    }

    @Override
    public void registerDate() {
        register(CallItem.class, new GoodsDriverBinder(R.layout.item_goods_driver_goods));
    }

    @Override
    public void loadData() {
        // type must be non-null, which getInstance ensures only if the caller passes one; any
        // value other than "call" loads the show list.
        if (type.equals("call")) {
            mPresenter.getCallList(id);
        } else {
            mPresenter.getShowList(id);
        }
    }

    @Override
    public void initData() {
        super.initData();
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
        hindRefresh();
        hindLoadMore();
        getRefresh().setEnableOverScroll(false);
    }

    public static DriverListFragment getInstance(String type, String id) {
        DriverListFragment driverListFragment = new DriverListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        driverListFragment.setArguments(bundle);
        return driverListFragment;
    }

    @Override
    public boolean onEmpty() {
        // An empty result is shown as a single EmptyItem row.
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        // Retries with the same type and id.
        loadData();
    }
}
