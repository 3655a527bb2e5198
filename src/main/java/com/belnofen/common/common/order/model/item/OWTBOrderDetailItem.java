/*
 * Multi-type list item that wraps a whole OWTBOrderDetailResponse, so the combined detail can be
 * shown as one row; the response is fixed at construction.
 */
package com.belnofen.common.common.order.model.item;

import com.belnofen.common.common.order.model.response.OWTBOrderDetailResponse;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class OWTBOrderDetailItem extends BaseItem {
    private OWTBOrderDetailResponse response;

    public OWTBOrderDetailItem(OWTBOrderDetailResponse response) {
        this.response = response;
    }

    public OWTBOrderDetailResponse getResponse() {
        return response;
    }
}
