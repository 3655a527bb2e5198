/*
 * One receipt image address of an order, read-only and filled from a parsed response.
 */
package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

public class ReceiptBean implements Serializable {
    private String receipt_url;


    public String getReceipt_url() {
        return receipt_url;
    }
}
