/*
 * List view contract that also receives a list of DependencyItem entries from its presenter.
 */
package com.peltevex.goods.goods.ui.view;

import com.belnofen.common.view.base.IListView;
import com.peltevex.goods.goods.model.item.DependencyItem;

import java.util.ArrayList;

public interface BatchOrderView extends IListView {
    void setDependency(ArrayList<DependencyItem> data);
}
