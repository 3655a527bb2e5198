/*
 * Extra for the receipt screens, built in one of two ways: with an order id and an int type, or
 * with the order id, the current receipt list, the receipt requirement, the paper-accept status
 * and an accept flag. Fields that the chosen constructor does not set stay null or 0.
 * UploadReceiptPresenter reads only the order id from it.
 */
package com.belnofen.common.common.order.model.extra;

import com.belnofen.common.common.order.model.bean.ReceiptBean;
import com.belnofen.common.model.extra.BaseExtra;
import java.util.ArrayList;

public class ReceiptExtra extends BaseExtra {
    private String orderId;
    private String receipt_require;
    private String paper_accept_status;
    /**
     * type is set only by the two-argument constructor, and acceptFlag only by the five-argument
     * one; each is 0 when the other constructor was used.
     */
    private int type;
    private int acceptFlag;
    /**
     * Kept by reference, so getUrls returns the very list the caller passed in, or null after the
     * two-argument constructor.
     */
    private ArrayList<ReceiptBean> urls;

    public ReceiptExtra(String orderId, int type) {
        this.orderId = orderId;
        this.type = type;
    }

    /**
     * acceptFlag 1: the order has receipts to show, 2: none yet.
     */
    public ReceiptExtra(String orderId, ArrayList<ReceiptBean> urls, String receipt_require, String paper_accept_status, int acceptFlag) {
        this.orderId = orderId;
        this.urls = urls;
        this.receipt_require = receipt_require;
        this.paper_accept_status = paper_accept_status;
        this.acceptFlag = acceptFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceipt_require() {
        return receipt_require;
    }

    public String getPaper_accept_status() {
        return paper_accept_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<ReceiptBean> getUrls() {
        return urls;
    }
}
