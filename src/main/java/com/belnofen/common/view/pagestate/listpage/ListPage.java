/*
 * Connects a RecyclerView inside a TwinklingRefreshLayout to a host that fetches data page by
 * page. Refresh and load-more gestures reset or advance the page counter and call Host.loadData.
 * The host then reports back through loadSuccess or loadFail. These end both spinners, replace or
 * append items, and step the counter back when a later page brings nothing or fails. Empty, error
 * and end rows share one StateItemBinder, so they sit in the same items list as the data rows.
 */
package com.belnofen.common.view.pagestate.listpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.R;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.common.stateview.item.ErrorItem;
import com.belnofen.common.common.stateview.item.LoadEndItem;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.pagestate.refreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * List, refresh and paging state shared by BaseListActivity and BaseListFragment. The empty,
 * error and end states are rows of the list itself.
 */
class ListPage implements TwinklingRefreshLayout.OnRefreshListener {

    interface Host {
        void loadData();

        boolean onEmpty();

        void onErrorClick();

        void onEmptyClick();
    }

    final TwinklingRefreshLayout refresh;
    final RecyclerView listView;
    final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Handed to the adapter once in the constructor and changed in place afterwards. Every change
     * is followed by a notify call on the adapter.
     */
    final ArrayList<Object> items = new ArrayList<>();
    /**
     * Page the host should load, counting from 1. A value of 1 means the result replaces the list
     * instead of extending it.
     */
    int page = 1;
    private final Host host;
    private final View successView;
    /**
     * doRefresh reads this to choose between the animated refresh and a direct reload.
     */
    private boolean refreshEnabled = true;
    /**
     * Kept separately so a refresh can restore load-more after loadFail switched it off on page 1.
     */
    private boolean loadMoreEnabled = true;

    ListPage(Host host, View successView) {
        this.host = host;
        this.successView = successView;
        Context context = successView.getContext();
        refresh = successView.findViewById(R.id.fwbase_refresh);
        listView = successView.findViewById(R.id.fwbase_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setItems(items);
        StateItemBinder stateBinder = new StateItemBinder(host);
        adapter.register(EmptyItem.class, stateBinder);
        adapter.register(ErrorItem.class, stateBinder);
        adapter.register(LoadEndItem.class, stateBinder);
        listView.setAdapter(adapter);
        refresh.setHeadView(new HeaderView2(context));
        refresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Restores the stored load-more setting, because an error on page 1 turned it off.
        refresh.setEnableLoadmore(loadMoreEnabled);
        host.loadData();
    }

    @Override
    public void onLoadMore() {
        // Advanced before loading. loadSuccess with an empty list or loadFail steps it back, so a
        // failed page is asked for again.
        page++;
        host.loadData();
    }

    void doRefresh() {
        // With pull-to-refresh off, onRefresh is called directly, so the data still reloads from
        // page 1 without showing the header.
        if (refreshEnabled) {
            refresh.startRefresh();
        } else {
            onRefresh();
        }
    }

    void loadSuccess(List<?> list) {
        // Both spinners are ended because this method answers either kind of load.
        finishLoading();
        boolean empty = list == null || list.isEmpty();
        if (page == 1) {
            items.clear();
            refresh.setEnableLoadmore(loadMoreEnabled);
        } else if (empty) {
            // Nothing on this page: the next load-more asks for it again.
            page--;
        }
        if (!empty) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Host.onEmpty returning true means the host deals with the empty case. Otherwise an
        // EmptyItem row is appended after the list was cleared and notified.
        if (page == 1 && items.isEmpty() && !host.onEmpty()) {
            addData(new EmptyItem());
        }
    }

    void loadFail(String msg) {
        finishLoading();
        if (page == 1) {
            items.clear();
            items.add(new ErrorItem(msg));
            adapter.notifyDataSetChanged();
            // Load-more is switched off so the user cannot page past the error row. onRefresh
            // turns it back on.
            refresh.setEnableLoadmore(false);
        } else {
            // Rows already shown stay. Only the page advance is undone, and a toast shows the
            // message.
            page--;
            Toaster.showShortToast(msg);
        }
    }

    private void finishLoading() {
        refresh.finishRefreshing();
        refresh.finishLoadmore();
    }

    void addData(int index, Object item) {
        items.add(index, item);
        adapter.notifyItemInserted(index);
    }

    void addData(Object item) {
        addData(items.size(), item);
    }

    /**
     * Inflates layoutId into the container with that id inside successView and attaches it there.
     */
    void addView(int containerId, int layoutId) {
        ViewGroup container = successView.findViewById(containerId);
        LayoutInflater.from(successView.getContext()).inflate(layoutId, container, true);
    }

    void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        refresh.setEnableRefresh(enabled);
        // Turning refresh off also ends a refresh in progress and pulls the content back to its
        // rest position.
        if (!enabled) {
            refresh.finishRefreshing();
        }
    }

    void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        refresh.setEnableLoadmore(enabled);
    }
}
