/*
 * Contract for an order detail screen: IListView plus setDetail, which receives the loaded detail.
 */
package com.belnofen.common.common.order.ui.view;

import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.view.base.IListView;

public interface OrderDetailView extends IListView {

    void setDetail(OrderDetailResponse orderDetailResponse);
}
