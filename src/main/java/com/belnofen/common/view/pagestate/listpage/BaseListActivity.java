/*
 * An activity base for list screens that keeps the list machinery in a ListPage and hands nearly
 * every IListView call to it. ListPage receives the activity as its Host, so the Host methods here
 * are defaults it can call back into. Subclasses supply loadData and registerDate, and they may
 * add views above or below the list.
 */
package com.belnofen.common.view.pagestate.listpage;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.R;
import com.belnofen.common.presenter.IPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.pagestate.refreshlayout.TwinklingRefreshLayout;

import java.util.List;

/**
 * Paged list page: pull to refresh loads page 1, pull up loads the next page. initView builds the
 * list and calls registerDate; the first load is left to the subclass.
 */
public abstract class BaseListActivity<P extends IPresenter> extends BaseActivity<P> implements IListView, View.OnClickListener, ListPage.Host {
    protected View successView;
    /**
     * Null until initView, and every delegating method reads it, so none of them may run earlier.
     */
    private ListPage listPage;

    public abstract void registerDate();

    @Override
    public abstract void loadData();

    @Override
    public int getLayoutResId() {
        // An overriding layout must keep the fwbase ids that initView, addTopView and
        // addBottomView look up.
        return R.layout.fwbase_list_page;
    }

    @Override
    public void initView() {
        super.initView();
        // Looked up first because ListPage is built around this view.
        successView = findViewById(R.id.fwbase_success);
        listPage = new ListPage(this, successView);
        // Runs last, once listPage and its adapter exist, so register calls inside it work.
        registerDate();
    }

    @Override
    public boolean onEmpty() {
        // Host defaults are false here and no action in the two click hooks, unless a subclass
        // overrides them.
        return false;
    }

    @Override
    public void onErrorClick() {
    }

    @Override
    public void onEmptyClick() {
    }

    @Override
    public void onClick(View v) {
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
        // Note the name change: refresh calls onRefresh, while doRefresh calls doRefresh.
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

    public void addData(int index, Object item) {
        // Inserts at the given index, unlike the one-argument form.
        listPage.addData(index, item);
    }

    @Override
    public TwinklingRefreshLayout getRefresh() {
        return listPage.refresh;
    }

    public void addTopView(@LayoutRes int layoutId) {
        // Both methods inflate a layout into a slot of the page layout, found by its id.
        listPage.addView(R.id.fwbase_top, layoutId);
    }

    public void addBottomView(@LayoutRes int layoutId) {
        listPage.addView(R.id.fwbase_bottom, layoutId);
    }

    public void hindLoadMore() {
        listPage.setLoadMoreEnabled(false);
    }

    public void hindRefresh() {
        listPage.setRefreshEnabled(false);
    }

    public List<?> getData() {
        return listPage.items;
    }

    public MultiTypeAdapter getAdapter() {
        return listPage.adapter;
    }

    public RecyclerView getListView() {
        return listPage.listView;
    }
}
