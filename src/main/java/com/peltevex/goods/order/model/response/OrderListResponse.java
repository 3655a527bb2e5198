/*
 * Response whose only own content is a list of OrderItem rows under the field name
 * owner_get_goods_list_responses; the getter returns the stored list itself rather than a copy.
 */
package com.peltevex.goods.order.model.response;

import com.belnofen.common.common.order.model.item.OrderItem;
import com.belnofen.common.model.http.base.BaseResponse;

import java.util.ArrayList;

public class OrderListResponse extends BaseResponse {

    private ArrayList<OrderItem> owner_get_goods_list_responses;

    public ArrayList<OrderItem> getOwner_get_goods_list_responses() {
        return owner_get_goods_list_responses;
    }

    public void setOwner_get_goods_list_responses(ArrayList<OrderItem> owner_get_goods_list_responses) {
        this.owner_get_goods_list_responses = owner_get_goods_list_responses;
    }
}
