/*
 * Counterpart of BaseListActivity for fragments, with the same ListPage delegation and Host
 * defaults. Its initView runs from BaseFragment.onCreateView after the layout is inflated, so the
 * whole inflated view serves as the success view. It adds a setter for the refresh header and
 * methods that turn load-more and refresh back on. It offers a float slot instead of the top and
 * bottom slots.
 */
package com.belnofen.common.view.pagestate.listpage;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.R;
import com.belnofen.common.presenter.IPresenter;
import com.belnofen.common.view.base.BaseFragment;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.pagestate.refreshlayout.IHeaderView;
import com.belnofen.common.view.pagestate.refreshlayout.TwinklingRefreshLayout;

import java.util.List;

/**
 * Fragment form of BaseListActivity.
 */
public abstract class BaseListFragment<P extends IPresenter> extends BaseFragment<P> implements IListView, ListPage.Host {
    protected View successView;
    private ListPage listPage;

    public abstract void registerDate();

    @Override
    public abstract void loadData();

    @Override
    public int getLayoutResId() {
        return R.layout.fwbase_list_page;
    }

    @Override
    public void initView() {
        super.initView();
        // The whole inflated root is passed to ListPage, not a child looked up by id as in the
        // activity.
        successView = mView;
        listPage = new ListPage(this, successView);
        // Runs after listPage exists, so register calls inside it work; calling register before
        // initView would find listPage null.
        registerDate();
    }

    @Override
    public boolean onEmpty() {
        return false;
    }

    @Override
    public void onErrorClick() {
    }

    @Override
    public void onEmptyClick() {
    }

    public <T> void register(Class<? extends T> clazz, BaseItemBinder<T> binder) {
        listPage.adapter.register(clazz, binder);
    }

    @Override
    public void loadSuccess(List<?> list) {
        listPage.loadSuccess(list);
    }

    @Override
    public void loadFail(String msg) {
        listPage.loadFail(msg);
    }

    @Override
    public void doRefresh() {
        listPage.doRefresh();
    }

    @Override
    public void refresh() {
        // refresh calls ListPage.onRefresh, while doRefresh calls ListPage.doRefresh.
        listPage.onRefresh();
    }

    @Override
    public int getPage() {
        return listPage.page;
    }

    @Override
    public void addData(Object item) {
        listPage.addData(item);
    }

    @Override
    public TwinklingRefreshLayout getRefresh() {
        return listPage.refresh;
    }

    public void setHeadView(IHeaderView headView) {
        // Goes straight to the refresh layout held by listPage.
        listPage.refresh.setHeadView(headView);
    }

    public void addFloatTopView(@LayoutRes int layoutId) {
        listPage.addView(R.id.fwbase_float, layoutId);
    }

    public void hindLoadMore() {
        listPage.setLoadMoreEnabled(false);
    }

    /**
     * Undoes hindLoadMore, just as showRefresh undoes hindRefresh.
     */
    public void showLoadMore() {
        listPage.setLoadMoreEnabled(true);
    }

    public void hindRefresh() {
        listPage.setRefreshEnabled(false);
    }

    public void showRefresh() {
        listPage.setRefreshEnabled(true);
    }

    public List<?> getData() {
        return listPage.items;
    }

    public RecyclerView getListView() {
        return listPage.listView;
    }
}
