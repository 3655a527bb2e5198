/*
 * Paged list screen of orders filtered by an order-state string passed in through the fragment
 * arguments. getInstance packs the state into a Bundle, loadData reads it back and asks
 * OWTBOrderPresenter for the list, and rows are drawn by the registered OWTBOrderBinder, which
 * reports taps back here. Tapping a row opens the cancel-order screen for that order's id; an
 * empty result shows a placeholder row, and tapping the error view refreshes.
 */
package com.peltevex.goods.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListFragment;
import com.peltevex.goods.goods.ui.activity.CancelOrderActivity;
import com.peltevex.goods.order.model.item.OWTBOrderItem;
import com.peltevex.goods.order.presenter.OWTBOrderPresenter;
import com.peltevex.goods.order.ui.binder.OWTBOrderBinder;

public class OWTBOrderListFragment extends BaseListFragment<OWTBOrderPresenter> implements IListView, OnBinderItemClickListener<OWTBOrderItem> {


    private String orderState;
    private boolean refreshOnce = true;

    @Override
    protected void initPresenter() {
        mPresenter = new OWTBOrderPresenter(this, getActivity());
    }

    @Override
    public void registerDate() {
        // The binder receives this fragment as its click listener, so row taps arrive in
        // onItemClick below.
        register(OWTBOrderItem.class, new OWTBOrderBinder(this));

    }

    @Override
    public void loadData() {
        // The state is read on every load, so the arguments must carry it; a fragment built
        // without getInstance has null arguments and this line throws.
        orderState = getArguments().getString("orderState");
        mPresenter.getOrderList(orderState);
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static OWTBOrderListFragment getInstance(String orderState) {
        OWTBOrderListFragment fragment = new OWTBOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderState", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onEmpty() {
        // An empty result is shown as a single placeholder row inside the same list.
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        doRefresh();
    }

    @Override
    public void onItemClick(View view, int position, OWTBOrderItem item) {
        Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
        // Only the order id travels to the next screen, wrapped in a DefaultExtra under the shared
        // extra name.
        intent.putExtra(BaseExtra.getExtraName(), new DefaultExtra(item.getOrder_id()));
        startActivity(intent);
    }
}
