/*
 * Multi-type list item that wraps one OrderDetailResponse, so the detail can be shown as a row;
 * the response is fixed at construction and cannot be replaced.
 */
package com.belnofen.common.common.order.model.item;

import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class OrderDetailItem extends BaseItem {
    private OrderDetailResponse orderDetailResponse;

    public OrderDetailItem(OrderDetailResponse orderDetailResponse) {
        this.orderDetailResponse = orderDetailResponse;
    }

    public OrderDetailResponse getOrderDetailResponse() {
        return orderDetailResponse;
    }
}
