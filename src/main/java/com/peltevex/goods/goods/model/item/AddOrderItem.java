/*
 * List row with a click flag that is always true, since nothing changes it.
 */
package com.peltevex.goods.goods.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * 批量下单的"添加运单"行
 */
public class AddOrderItem extends BaseItem {

    private boolean click = true;

    public boolean isClick() {
        return click;
    }
}
