/*
 * Picker group holding a title and its OptionItem list, with getters only. getDatas returns the
 * held list itself, so changes made to it show in this item.
 */
package com.peltevex.goods.goods.model.item;

import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

import java.util.List;

/**
 * A titled group of options in the pay-type picker.
 */
public class SelectPayTypeItem extends BaseItem {
    private String typeName;
    private List<OptionItem> datas;

    public String getTypeName() {
        return typeName;
    }

    public List<OptionItem> getDatas() {
        return datas;
    }
}
