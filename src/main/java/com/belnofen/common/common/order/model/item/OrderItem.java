/*
 * One row of the order list. It holds the order and goods ids, versions and statuses, the route
 * cities, the pick time, the payment style, the plate number, the sender and receiver, the
 * freight, and the driver and trucker. Most fields are raw strings passed through plain accessors.
 * Two of them are turned into other types when read: is_directional into a boolean and
 * is_freight_fee_managed_value into an int.
 */
package com.belnofen.common.common.order.model.item;

import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.common.order.model.bean.OrderUserInfoBean;
import com.belnofen.common.common.order.model.bean.ReceiverUserInfo;
import com.belnofen.common.common.order.model.bean.SenderUserInfo;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class OrderItem extends BaseItem {
    private String order_id;
    private String order_no;
    /**
     * The order and goods versions are kept next to their ids so that later requests, such as
     * OrderGoodsParam or ReplaceCarParam, can send the version they were read with.
     */
    private String order_version;
    private String order_status;
    private String goods_id;
    private String goods_version;
    private String goods_status;
    /**
     * Raw "1"/"0" string. The setter takes this string, but getIs_directional returns the boolean
     * test, so the raw value cannot be read back.
     */
    private String is_directional;
    private String update_time;
    private String depart_city;
    private String destination_city;
    private String pick_time;
    private String pay_style;
    /**
     * The managed flag is returned as raw text, while its companion value below is returned as an
     * int.
     */
    private String is_freight_fee_managed;
    /**
     * Raw text; getIs_freight_fee_managed_value converts it with StringUtils.getIntToString when
     * read, and there is no setter.
     */
    private String is_freight_fee_managed_value;
    private String license_plate_number;
    private SenderUserInfo sender_info;
    private ReceiverUserInfo receiver_info;
    /**
     * Read-only here: the freight, driver and license plate have getters but no setters.
     */
    private FreightInfoBean freight;
    /**
     * Driver and trucker share OrderUserInfoBean, and only the trucker can be replaced through a
     * setter.
     */
    private OrderUserInfoBean driver_info;
    private OrderUserInfoBean trucker_info;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_version() {
        return order_version;
    }

    public void setOrder_version(String order_version) {
        this.order_version = order_version;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_version() {
        return goods_version;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public void setIs_directional(String is_directional) {
        this.is_directional = is_directional;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getDepart_city() {
        return depart_city;
    }

    public void setDepart_city(String depart_city) {
        this.depart_city = depart_city;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public void setDestination_city(String destination_city) {
        this.destination_city = destination_city;
    }

    public String getPick_time() {
        return pick_time;
    }

    public void setPick_time(String pick_time) {
        this.pick_time = pick_time;
    }

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public String getIs_freight_fee_managed() {
        return is_freight_fee_managed;
    }

    public String getLicense_plate_number() {
        return license_plate_number;
    }

    public SenderUserInfo getSender_info() {
        return sender_info;
    }

    public void setSender_info(SenderUserInfo sender_info) {
        this.sender_info = sender_info;
    }

    public ReceiverUserInfo getReceiver_info() {
        return receiver_info;
    }

    public void setReceiver_info(ReceiverUserInfo receiver_info) {
        this.receiver_info = receiver_info;
    }

    public FreightInfoBean getFreight() {
        return freight;
    }

    public OrderUserInfoBean getDriver_info() {
        return driver_info;
    }

    public OrderUserInfoBean getTrucker_info() {
        return trucker_info;
    }

    public void setTrucker_info(OrderUserInfoBean trucker_info) {
        this.trucker_info = trucker_info;
    }

    /**
     * is_directional comes as "1"/"0"; only "1" is a directional order.
     */
    public boolean getIs_directional() {
        // For example, "1" gives true, while "0", "" or a field that was never filled (null) gives
        // false; equals on the literal avoids a null dereference.
        return "1".equals(is_directional);
    }

    /**
     * The result for null or non-numeric text is whatever StringUtils.getIntToString returns for
     * it; the conversion is redone on every call.
     */
    public int getIs_freight_fee_managed_value() {
        return StringUtils.getIntToString(is_freight_fee_managed_value);
    }
}
