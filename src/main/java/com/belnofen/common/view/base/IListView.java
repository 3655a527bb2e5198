/*
 * View contract for a refreshable, paged list screen; it adds list results, item insertion and
 * access to the refresh layout on top of IView.
 */
package com.belnofen.common.view.base;

import com.belnofen.common.view.pagestate.refreshlayout.TwinklingRefreshLayout;

import java.util.List;

public interface IListView extends IView {
    void loadSuccess(List<?> list);

    void loadFail(String msg);

    void doRefresh();

    void refresh();

    int getPage();

    void addData(Object item);

    TwinklingRefreshLayout getRefresh();
}
