/*
 * Response model that adds a list of invoice items to the BaseResponse fields and exposes that
 * list through a plain getter and setter.
 */
package com.peltevex.goods.user.model.response;

import com.belnofen.common.model.http.base.BaseResponse;
import com.peltevex.goods.user.model.item.InvoiceItem;

import java.util.ArrayList;

public class InvoiceListResponse extends BaseResponse {
    /**
     * Stays null until set, and the getter returns this same list rather than a copy.
     */
    private ArrayList< InvoiceItem > order_info_and_goods_infoVOS;


    public ArrayList< InvoiceItem > getOrder_info_and_goods_infoVOS() {
        return order_info_and_goods_infoVOS;
    }

    public void setOrder_info_and_goods_infoVOS(ArrayList< InvoiceItem > order_info_and_goods_infoVOS) {
        this.order_info_and_goods_infoVOS = order_info_and_goods_infoVOS;
    }
}
