/*
 * Wraps one GoodsDetailResponse as a BaseItem. The reference is stored as given, may be null, and
 * can be swapped later through setData.
 */
package com.belnofen.common.common.goods.model.item;

import com.belnofen.common.common.goods.model.response.GoodsDetailResponse;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class GoodsBasicItem extends BaseItem {

    private GoodsDetailResponse data;

    public GoodsBasicItem(GoodsDetailResponse data) {
        this.data = data;
    }

    public GoodsDetailResponse getData() {
        return data;
    }

    public void setData(GoodsDetailResponse data) {
        this.data = data;
    }
}
