/*
 * Holds one order row for an invoice list: owner and order identifiers, departure and destination
 * addresses, transport cost and invoice state, all as strings, plus a check flag for selection.
 */
package com.peltevex.goods.user.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class InvoiceItem extends BaseItem {

    /**
     * Starts false, so a new item is unchecked until setCheck(true) is called.
     */
    private boolean isCheck = false;
    private String owner_id; //货主id
    private String order_no; //订单号
    private String depart_address; //发货地址
    private String destination_address; //收货地址
    /**
     * Kept as a String, so any sum or comparison needs parsing by the caller and fails on
     * non-numeric text.
     */
    private String transport_cost; //运输费用
    /**
     * Free text; no allowed set of values is enforced here.
     */
    private String invoice_state; //状态
    /**
     * Separate from order_no; the two are set and read independently.
     */
    private String order_id;

    public String getInvoice_state() {
        return invoice_state;
    }

    public void setInvoice_state(String invoice_state) {
        this.invoice_state = invoice_state;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDepart_address() {
        return depart_address;
    }

    public void setDepart_address(String depart_address) {
        this.depart_address = depart_address;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getTransport_cost() {
        return transport_cost;
    }

    public void setTransport_cost(String transport_cost) {
        this.transport_cost = transport_cost;
    }

    public String getDestination_address() {
        return destination_address;
    }

    public void setDestination_address(String destination_address) {
        this.destination_address = destination_address;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
