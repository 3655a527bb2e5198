/*
 * Holds the terms of a goods transport contract: who sends, receives, owns and carries the goods,
 * and the route cities and details. It also holds the truck length, type and plate, the goods
 * quantity, unit, name and value, when the contract takes effect, and the freight. Every field
 * except freight is a String held as given, so numbers such as quantity and goods value must be
 * parsed before any arithmetic. ContractExtra.setResponse may also create an empty instance and
 * set only the freight, leaving every other field null.
 */
package com.belnofen.common.common.goods.model.response;

import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.model.http.base.BaseResponse;

public class ContractResponse extends BaseResponse {
    /**
     * The effective time is kept as the string given, with no date parsing here.
     */
    private String take_effect_time;
    private String sender_name;
    private String sender_mobile;
    /**
     * Departure city and its detail are separate fields, as are destination city and detail, so a
     * full address has to be joined from two values.
     */
    private String depart_city;
    private String depart_detail;
    private String receiver_name;
    private String receiver_mobile;
    private String destination_city;
    private String destination_detail;
    private String truck_length;
    private String truck_type;
    private String trucker_license_plate_number;
    /**
     * Quantity and unit are separate strings, so showing an amount means joining them, and a null
     * unit must be handled.
     */
    private String quantity;
    private String unit;
    private String owner_name;
    private String trucker_name;
    private String trucker_mobile;
    /**
     * Driver name and mobile are held apart from the trucker's, so a contract can carry two
     * different people for the truck.
     */
    private String driver_name;
    private String driver_mobile;
    private String goodsName;
    private String goodsValue;
    /**
     * The only non-string field; it is null until set, unless the instance came from
     * ContractExtra.setResponse, which fills it.
     */
    private FreightInfoBean freight;

    public void setTake_effect_time(String take_effect_time) {
        this.take_effect_time = take_effect_time;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public String getDepart_city() {
        return depart_city;
    }

    public void setDepart_city(String depart_city) {
        this.depart_city = depart_city;
    }

    public void setDepart_detail(String depart_detail) {
        this.depart_detail = depart_detail;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public void setDestination_city(String destination_city) {
        this.destination_city = destination_city;
    }

    public void setDestination_detail(String destination_detail) {
        this.destination_detail = destination_detail;
    }

    public void setTruck_length(String truck_length) {
        this.truck_length = truck_length;
    }

    public void setTruck_type(String truck_type) {
        this.truck_type = truck_type;
    }

    public void setTrucker_license_plate_number(String trucker_license_plate_number) {
        this.trucker_license_plate_number = trucker_license_plate_number;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setTrucker_name(String trucker_name) {
        this.trucker_name = trucker_name;
    }

    public void setTrucker_mobile(String trucker_mobile) {
        this.trucker_mobile = trucker_mobile;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public FreightInfoBean getFreight() {
        return freight;
    }

    public void setFreight(FreightInfoBean freight) {
        this.freight = freight;
    }
}
