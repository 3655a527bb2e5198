/*
 * Extra that carries one goods id to the screen it is passed to; the id is set by the constructor
 * and can be replaced through the setter.
 */
package com.belnofen.common.common.order.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class CollectionMoneyExtra extends BaseExtra {
    private String goodsId;

    public CollectionMoneyExtra(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
