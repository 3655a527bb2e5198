/*
 * View contract through which a presenter delivers a list of OptionItem entries.
 */
package com.peltevex.goods.goods.ui.view;

import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.view.base.IView;

import java.util.ArrayList;

public interface TaxView extends IView {
    void setTax(ArrayList<OptionItem> item);
}
