/*
 * Freight breakdown of an order, held as strings just as they are received. It covers transport,
 * deposit, pickup, unload, receipt and month charges, each with a status, plus a named other cost,
 * cash and gas-card prepayments, a card number and a payment-style status. The cost fields have
 * setters so PayInfoBean.setDeal can fill a new instance. The deposit fields and most statuses can
 * only be read. It is Serializable, so it can travel in an Intent or Bundle.
 */
package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

public class FreightInfoBean implements Serializable {
    /**
     * Amounts are kept as strings and never parsed here, so empty or formatted values pass through
     * unchanged.
     */
    private String transport_cost;
    /**
     * transport_status has a setter, but setDeal does not call it, so a bean built there leaves
     * this and every other status null.
     */
    private String transport_status;
    /**
     * The deposit pair has no setters, so only a parsed response fills them, and a bean built by
     * setDeal leaves them null.
     */
    private String deposit_cost;
    private String deposit_status_value;
    private String pickup_cost;
    private String pickup_status;
    private String unload_cost;
    private String unload_status;
    private String receipt_cost;
    private String receipt_status;
    private String month_cost;
    private String month_status;
    private String other_cost;
    /**
     * This is the label of the other_cost amount.
     */
    private String other_cost_name;
    private String prepayment_of_cash;
    private String prepayment_of_gasoline_card;
    private String gasoline_card_number;
    /**
     * This can only be read, because it has no setter.
     */
    private String pay_style_status;


    public String getTransport_cost() {
        return transport_cost;
    }

    public void setTransport_cost(String transport_cost) {
        this.transport_cost = transport_cost;
    }

    public String getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(String transport_status) {
        this.transport_status = transport_status;
    }

    public String getDeposit_cost() {
        return deposit_cost;
    }

    /**
     * Note that the getter name keeps the _value suffix of its field.
     */
    public String getDeposit_status_value() {
        return deposit_status_value;
    }

    public String getPickup_cost() {
        return pickup_cost;
    }

    public void setPickup_cost(String pickup_cost) {
        this.pickup_cost = pickup_cost;
    }

    public String getPickup_status() {
        return pickup_status;
    }

    public String getUnload_cost() {
        return unload_cost;
    }

    public void setUnload_cost(String unload_cost) {
        this.unload_cost = unload_cost;
    }

    public String getUnload_status() {
        return unload_status;
    }

    public String getReceipt_cost() {
        return receipt_cost;
    }

    public void setReceipt_cost(String receipt_cost) {
        this.receipt_cost = receipt_cost;
    }

    public String getReceipt_status() {
        return receipt_status;
    }

    public String getMonth_cost() {
        return month_cost;
    }

    public void setMonth_cost(String month_cost) {
        this.month_cost = month_cost;
    }

    public String getMonth_status() {
        return month_status;
    }

    public String getOther_cost() {
        return other_cost;
    }

    public void setOther_cost(String other_cost) {
        this.other_cost = other_cost;
    }

    public String getOther_cost_name() {
        return other_cost_name;
    }

    public void setOther_cost_name(String other_cost_name) {
        this.other_cost_name = other_cost_name;
    }

    public String getPrepayment_of_cash() {
        return prepayment_of_cash;
    }

    public void setPrepayment_of_cash(String prepayment_of_cash) {
        this.prepayment_of_cash = prepayment_of_cash;
    }

    public String getPrepayment_of_gasoline_card() {
        return prepayment_of_gasoline_card;
    }

    public void setPrepayment_of_gasoline_card(String prepayment_of_gasoline_card) {
        this.prepayment_of_gasoline_card = prepayment_of_gasoline_card;
    }

    public String getGasoline_card_number() {
        return gasoline_card_number;
    }

    public void setGasoline_card_number(String gasoline_card_number) {
        this.gasoline_card_number = gasoline_card_number;
    }

    public String getPay_style_status() {
        return pay_style_status;
    }
}
