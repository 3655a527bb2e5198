/*
 * Receiver and destination of an order, held as strings: name, contact, mobile, three destination
 * parts, a detail line, city id and coordinates. It builds display strings from these fields,
 * turning each null into an empty string so the text "null" never appears. It is Serializable, so
 * it can travel in an Intent or Bundle.
 */
package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

public class ReceiverUserInfo implements Serializable {
    private String receiver_name;
    private String receiverContacter;
    private String receiver_mobile;
    private String destination_detail;
    private String destination_city_id;
    private String destination_lat;
    private String destination_lng;
    /**
     * getAddress joins the three parts in the order 1, 2, 3, and getDesc_city picks between the
     * first two.
     */
    private String destination1;
    private String destination2;
    private String destination3;


    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiverContacter() {
        return receiverContacter;
    }

    public void setReceiverContacter(String receiverContacter) {
        this.receiverContacter = receiverContacter;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public void setDestination_detail(String destination_detail) {
        this.destination_detail = destination_detail;
    }

    public String getDestination_city_id() {
        return destination_city_id;
    }

    public void setDestination_city_id(String destination_city_id) {
        this.destination_city_id = destination_city_id;
    }

    public String getDestination_lat() {
        return destination_lat;
    }

    public void setDestination_lat(String destination_lat) {
        this.destination_lat = destination_lat;
    }

    public String getDestination_lng() {
        return destination_lng;
    }

    public void setDestination_lng(String destination_lng) {
        this.destination_lng = destination_lng;
    }

    public String getDestination1() {
        return destination1;
    }

    public void setDestination1(String destination1) {
        this.destination1 = destination1;
    }

    public String getDestination2() {
        return destination2;
    }

    public void setDestination2(String destination2) {
        this.destination2 = destination2;
    }

    public String getDestination3() {
        return destination3;
    }

    public void setDestination3(String destination3) {
        this.destination3 = destination3;
    }

    /**
     * This is the only getter for destination_detail, and it carries the _value suffix.
     */
    public String getDestination_detail_value() {
        return destination_detail;
    }

    /**
     * City of destination, as the geocoder and the contract take it.
     */
    public String getDesc_city() {
        // destination2 wins when it is non-empty. For example, parts "A" and "" give "A", while
        // "A" and "B" give "B".
        return destination2 != null && !destination2.isEmpty() ? destination2 : destination1;
    }

    public String getSecondAddress() {
        // This joins the chosen city and destination3 with no separator. For example, "A", null
        // and "C" give "AC".
        return n(getDesc_city()) + n(destination3);
    }

    public String getAddress() {
        // The parts are joined with no separators, and nulls count as empty. For example, "A",
        // "B", null and detail "D" give "ABD".
        return n(destination1) + n(destination2)
                + n(destination3) + n(destination_detail);
    }

    private static String n(String s) {
        return s == null ? "" : s;
    }

    public String receiver() {
        // The space is written whatever the values, so a null name and a null mobile give " ".
        return n(receiver_name) + " " + n(receiver_mobile);
    }
}
