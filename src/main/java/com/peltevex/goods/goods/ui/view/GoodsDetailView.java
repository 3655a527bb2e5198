/*
 * List view contract that also receives a string through setNum and a GoodsDetailResponse through
 * setBtn.
 */
package com.peltevex.goods.goods.ui.view;

import com.belnofen.common.common.goods.model.response.GoodsDetailResponse;
import com.belnofen.common.view.base.IListView;

public interface GoodsDetailView extends IListView {
    void setNum(String authEnergy);

    void setBtn(GoodsDetailResponse item);
}
