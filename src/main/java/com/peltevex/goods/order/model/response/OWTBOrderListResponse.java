/*
 * Response for the order list request, with its rows in goods; OWTBOrderPresenter.getOrderList
 * hands that list to the view unchanged.
 */
package com.peltevex.goods.order.model.response;

import com.belnofen.common.model.http.base.BaseResponse;
import com.peltevex.goods.order.model.item.OWTBOrderItem;

import java.util.ArrayList;

public class OWTBOrderListResponse extends BaseResponse {

    private ArrayList<OWTBOrderItem> goods;

    public ArrayList<OWTBOrderItem> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<OWTBOrderItem> goods) {
        this.goods = goods;
    }
}
