/*
 * Request parameters that pair an order id with a list of receipt strings; both are fixed at
 * construction and no getters are defined.
 */
package com.belnofen.common.common.order.model.param;

import com.belnofen.common.model.http.base.BaseParam;

import java.util.ArrayList;

public class ReceiptParam extends BaseParam {
    private String order_id;
    private ArrayList<String> receipt_list;

    public ReceiptParam(String order_id, ArrayList<String> receipt_list) {
        this.order_id = order_id;
        this.receipt_list = receipt_list;
    }
}
