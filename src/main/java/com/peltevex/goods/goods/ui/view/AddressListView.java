/*
 * List view contract that also receives an integer count from its presenter.
 */
package com.peltevex.goods.goods.ui.view;

import com.belnofen.common.view.base.IListView;

public interface AddressListView extends IListView {

    void setCount(int count);
}
