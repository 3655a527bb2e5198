/*
 * List view contract that also receives a single OptionItem through setTax.
 */
package com.peltevex.goods.goods.ui.view;

import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.view.base.IListView;

public interface SelectorPayTypeView extends IListView {
    void setTax(OptionItem item);
}
