/*
 * Extends UploadView with callbacks through which a presenter delivers the wallet state, a list of
 * DependencyItem entries, a maximum goods value limit as a double and a GoodsInfoResponse.
 */
package com.peltevex.goods.goods.ui.view;

import com.belnofen.common.common.order.model.response.WalletStateResponse;
import com.belnofen.common.common.user.ui.view.UploadView;
import com.peltevex.goods.goods.model.item.DependencyItem;
import com.peltevex.goods.goods.model.response.GoodsInfoResponse;

import java.util.ArrayList;

public interface ReleaseGoodsView extends UploadView {
    void getWalletState(WalletStateResponse walletStateResponse);

    void setDependency(ArrayList<DependencyItem> data);

    void getMaxGoodsValueLimit(double maxGoodsValueLimit);

    void setGoodsInfo(GoodsInfoResponse goodsInfo);
}
