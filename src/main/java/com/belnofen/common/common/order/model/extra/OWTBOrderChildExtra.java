/*
 * Extra that wraps a single OWTBOrderChildItem so that one child order can be handed on in one
 * object.
 */
package com.belnofen.common.common.order.model.extra;

import com.belnofen.common.common.order.model.item.OWTBOrderChildItem;
import com.belnofen.common.model.extra.BaseExtra;

public class OWTBOrderChildExtra extends BaseExtra {
    /**
     * The item is kept by reference, so later changes to it are seen through getItem.
     */
    private OWTBOrderChildItem item;

    public OWTBOrderChildExtra(OWTBOrderChildItem item) {
        this.item = item;
    }

    public OWTBOrderChildItem getItem() {
        return item;
    }

    public void setItem(OWTBOrderChildItem item) {
        this.item = item;
    }
}
