/*
 * Fee entries for an order, held as strings with getters and setters, including the trusteeship
 * flags for pickup and unload. setDeal copies the fee fields into a new FreightInfoBean and
 * attaches it to a ContractResponse.
 */
package com.belnofen.common.common.order.model.bean;

import com.belnofen.common.common.goods.model.response.ContractResponse;
import java.io.Serializable;

public class PayInfoBean implements Serializable {
    private String transport_cost;
    private String pickup_cost;
    private String unload_cost;
    private String receipt_cost;
    private String month_cost;
    private String other_cost;
    private String other_cost_name;
    /**
     * The two trusteeship flags have no counterpart in FreightInfoBean, so setDeal does not carry
     * them over.
     */
    private String pickup_cost_is_trusteeship;
    private String unload_cost_is_trusteeship;
    private String prepayment_of_cash;
    private String prepayment_of_gasoline_card;
    private String gasoline_card_number;


    public String getTransport_cost() {
        return transport_cost;
    }

    public void setTransport_cost(String transport_cost) {
        this.transport_cost = transport_cost;
    }

    public String getPickup_cost() {
        return pickup_cost;
    }

    public void setPickup_cost(String pickup_cost) {
        this.pickup_cost = pickup_cost;
    }

    public String getUnload_cost() {
        return unload_cost;
    }

    public void setUnload_cost(String unload_cost) {
        this.unload_cost = unload_cost;
    }

    public String getReceipt_cost() {
        return receipt_cost;
    }

    public void setReceipt_cost(String receipt_cost) {
        this.receipt_cost = receipt_cost;
    }

    public String getMonth_cost() {
        return month_cost;
    }

    public void setMonth_cost(String month_cost) {
        this.month_cost = month_cost;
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

    public String getPickup_cost_is_trusteeship() {
        return pickup_cost_is_trusteeship;
    }

    public void setPickup_cost_is_trusteeship(String pickup_cost_is_trusteeship) {
        this.pickup_cost_is_trusteeship = pickup_cost_is_trusteeship;
    }

    public String getUnload_cost_is_trusteeship() {
        return unload_cost_is_trusteeship;
    }

    public void setUnload_cost_is_trusteeship(String unload_cost_is_trusteeship) {
        this.unload_cost_is_trusteeship = unload_cost_is_trusteeship;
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

    /**
     * Copies the fee fields into the contract shown before an order is placed.
     */
    public void setDeal(ContractResponse response) {
        // A new bean is built on each call, so the contract never shares an object with an earlier
        // one. Its status and deposit fields stay null.
        FreightInfoBean f = new FreightInfoBean();
        f.setTransport_cost(transport_cost);
        f.setPickup_cost(pickup_cost);
        f.setUnload_cost(unload_cost);
        f.setReceipt_cost(receipt_cost);
        f.setMonth_cost(month_cost);
        f.setOther_cost(other_cost);
        f.setOther_cost_name(other_cost_name);
        f.setPrepayment_of_cash(prepayment_of_cash);
        f.setPrepayment_of_gasoline_card(prepayment_of_gasoline_card);
        f.setGasoline_card_number(gasoline_card_number);
        // This replaces whatever freight the response held. The response must not be null.
        response.setFreight(f);
    }
}
