/*
 * Sender and departure of an order, held as strings: name, contact, mobile, three departure parts,
 * a detail line, city id and coordinates. It builds display strings from these fields, turning
 * each null into an empty string so the text "null" never appears. It is Serializable, so it can
 * travel in an Intent or Bundle.
 */
package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

public class SenderUserInfo implements Serializable {
    private String sender_name;
    private String senderContacter;
    private String sender_mobile;
    private String depart_detail;
    private String depart_city_id;
    private String depart_lat;
    private String depart_lng;
    /**
     * getAddress joins the three parts in the order 1, 2, 3, and getDe_city picks between the
     * first two.
     */
    private String depart1;
    private String depart2;
    private String depart3;


    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSenderContacter() {
        return senderContacter;
    }

    public void setSenderContacter(String senderContacter) {
        this.senderContacter = senderContacter;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public void setDepart_detail(String depart_detail) {
        this.depart_detail = depart_detail;
    }

    public String getDepart_city_id() {
        return depart_city_id;
    }

    public void setDepart_city_id(String depart_city_id) {
        this.depart_city_id = depart_city_id;
    }

    public String getDepart_lat() {
        return depart_lat;
    }

    public void setDepart_lat(String depart_lat) {
        this.depart_lat = depart_lat;
    }

    public String getDepart_lng() {
        return depart_lng;
    }

    public void setDepart_lng(String depart_lng) {
        this.depart_lng = depart_lng;
    }

    public String getDepart1() {
        return depart1;
    }

    public void setDepart1(String depart1) {
        this.depart1 = depart1;
    }

    public String getDepart2() {
        return depart2;
    }

    public void setDepart2(String depart2) {
        this.depart2 = depart2;
    }

    public String getDepart3() {
        return depart3;
    }

    public void setDepart3(String depart3) {
        this.depart3 = depart3;
    }

    /**
     * This is the only getter for depart_detail, and it carries the _value suffix.
     */
    public String getDepart_detail_value() {
        return depart_detail;
    }

    /**
     * City of departure, as the geocoder and the contract take it.
     */
    public String getDe_city() {
        // depart2 wins when it is non-empty. For example, parts "A" and "" give "A", while "A" and
        // "B" give "B".
        return depart2 != null && !depart2.isEmpty() ? depart2 : depart1;
    }

    public String getSecondAddress() {
        // This joins the chosen city and depart3 with no separator. For example, "A", null and "C"
        // give "AC".
        return n(getDe_city()) + n(depart3);
    }

    public String getAddress() {
        // The parts are joined with no separators, and nulls count as empty. For example, "A",
        // "B", null and detail "D" give "ABD".
        return n(depart1) + n(depart2)
                + n(depart3) + n(depart_detail);
    }

    private static String n(String s) {
        return s == null ? "" : s;
    }

    public String sender() {
        // The space is written whatever the values, so a null name and a null mobile give " ".
        return n(sender_name) + " " + n(sender_mobile);
    }
}
