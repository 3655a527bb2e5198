/*
 * Carries the goods, route, timing, truck, pay, party and tax values of one request as a mutable
 * bean extending BaseParam. Most values are strings, alongside nested sender, receiver, pay, GPS,
 * tax and remark objects and two string lists. No value is validated or converted: each setter
 * stores what it is given and each getter returns it, so every field stays null until set. The
 * only logic is the boolean overload of setQuantity_type, which turns a flag into "1" or "0".
 */
package com.belnofen.common.common.goods.model.param;

import com.belnofen.common.common.goods.model.bean.TaxBean;
import com.belnofen.common.common.order.model.bean.PayInfoBean;
import com.belnofen.common.common.order.model.bean.ReceiverUserInfo;
import com.belnofen.common.common.order.model.bean.RemarkBean;
import com.belnofen.common.common.order.model.bean.SenderUserInfo;
import com.belnofen.common.common.system.mobel.param.GpsInfoBean;
import com.belnofen.common.model.http.base.BaseParam;

import java.util.ArrayList;

public class ReleaseGoodsParam extends BaseParam {
    /**
     * Set either as raw text or through the boolean overload, which only ever stores "1" or "0".
     */
    private String quantity_type;//货量类型
    /**
     * Counts are kept as text, e.g. "10", and nothing here checks that the minimum is not above
     * the maximum.
     */
    private String quantity_max;//最大车量
    private String quantity_min;//最小车量
    private String unit;//单位
    private String flush_num;//一次装车数
    private String distance;//距离
    private String pick_time_type;//时间类型
    /**
     * Stored exactly as passed, with no date parsing or format check in this class.
     */
    private String pick_time;//装货时间
    private String pay_style;//支付方式
    private String cargo_type;//货物类型
    private String pack_way;//包装方式
    private String load_wype;//装货方式
    private String receipt_way;//回单收取方式
    /**
     * A cost held as a string, so any arithmetic on it needs a parse step elsewhere.
     */
    private String receipt_cost;//回单收取费用
    private String business_type;
    private String goods_id;
    private String truck_id;
    private String car_owner_id;
    /**
     * Yes/no flags are strings rather than booleans, so the class accepts any text a caller
     * passes.
     */
    private String is_carpool;//是否拼单
    private String is_freight_trust;//是否委托运力
    /**
     * Nested objects are kept by reference, so changes made through a getter alter the object held
     * here.
     */
    private ReceiverUserInfo receiver;
    private SenderUserInfo sender;
    private ArrayList<RemarkBean> remark_list;
    private PayInfoBean pay_info;//支付信息
    /**
     * Money, weight and value fields are held as text with no rounding or unit handling.
     */
    private String transport_cost;
    private String goods_weight;
    private String goods_value;
    private String driver_id;
    private String source_no;
    private String last_pick_time;
    private String goods_arrive_time;
    private GpsInfoBean gps_info;
    private String userId;
    private String res_customer_id;
    private String res_project_id;
    private String contract_no;
    private String whcd;
    private String customer_no;
    private String goods_name;
    /**
     * Also a string flag; nothing links it to insuranceAmount, so either can be set without the
     * other.
     */
    private String isBuyInsurance;
    private String insuranceAmount;
    private String goods_volume;
    private String truck_text;
    /**
     * Both truck lists keep the very instance passed to their setters, not a copy.
     */
    private ArrayList<String> truck_type_list;
    private ArrayList<String> truck_length_list;
    private String pick_time_text;
    private String remarkPath;
    /**
     * Tax details travel as one nested object; it stays null unless setTax is called.
     */
    private TaxBean tax;

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public void setInsuranceAmount(String insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getIsBuyInsurance() {
        return isBuyInsurance;
    }

    public void setIsBuyInsurance(String isBuyInsurance) {
        this.isBuyInsurance = isBuyInsurance;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getLast_pick_time() {
        return last_pick_time;
    }

    public void setLast_pick_time(String last_pick_time) {
        this.last_pick_time = last_pick_time;
    }

    public String getGoods_arrive_time() {
        return goods_arrive_time;
    }

    public void setGoods_arrive_time(String goods_arrive_time) {
        this.goods_arrive_time = goods_arrive_time;
    }

    public String getReceipt_cost() {
        return receipt_cost;
    }

    public void setReceipt_cost(String receipt_cost) {
        this.receipt_cost = receipt_cost;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_value() {
        return goods_value;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }

    public String getCustomer_no() {
        return customer_no;
    }

    public void setCustomer_no(String customer_no) {
        this.customer_no = customer_no;
    }

    public String getRes_customer_id() {
        return res_customer_id;
    }

    public void setRes_customer_id(String res_customer_id) {
        this.res_customer_id = res_customer_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRes_project_id() {
        return res_project_id;
    }

    public void setRes_project_id(String res_project_id) {
        this.res_project_id = res_project_id;
    }

    public String getContract_no() {
        return contract_no;
    }

    public void setContract_no(String contract_no) {
        this.contract_no = contract_no;
    }

    public String getWhcd() {
        return whcd;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public GpsInfoBean getGps_info() {
        return gps_info;
    }

    /**
     * Stores the given object itself, and null is accepted and kept.
     */
    public void setGps_info(GpsInfoBean gps_info) {
        this.gps_info = gps_info;
    }

    public String getTruck_text() {
        return truck_text;
    }

    public void setTruck_text(String truck_text) {
        this.truck_text = truck_text;
    }

    public String getSource_no() {
        return source_no;
    }

    public void setSource_no(String source_no) {
        this.source_no = source_no;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getTransport_cost() {
        return transport_cost;
    }

    public void setTransport_cost(String transport_cost) {
        this.transport_cost = transport_cost;
    }

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    /**
     * Replaces any earlier pay object; the old one is not merged with the new one.
     */
    public void setPay_info(PayInfoBean pay_info) {
        this.pay_info = pay_info;
    }

    public String getCar_owner_id() {
        return car_owner_id;
    }

    public void setCar_owner_id(String car_owner_id) {
        this.car_owner_id = car_owner_id;
    }

    public String getTruck_id() {
        return truck_id;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Raw-text form of setQuantity_type: any value, such as "2", is stored unchanged, unlike the
     * boolean overload, which is limited to "1" and "0".
     */
    public void setQuantity_type(String quantity_type) {
        this.quantity_type = quantity_type;
    }

    public ArrayList<RemarkBean> getRemark_list() {
        return remark_list;
    }

    /**
     * Later adds or removes by the caller show up here, because the same list object is held.
     */
    public void setRemark_list(ArrayList<RemarkBean> remark_list) {
        this.remark_list = remark_list;
    }

    public SenderUserInfo getSender() {
        return sender;
    }

    public void setSender(SenderUserInfo sender) {
        this.sender = sender;
    }

    public ReceiverUserInfo getReceiver() {
        return receiver;
    }

    public void setReceiver(ReceiverUserInfo receiver) {
        this.receiver = receiver;
    }

    public String getIs_carpool() {
        return is_carpool;
    }

    public void setIs_carpool(String is_carpool) {
        this.is_carpool = is_carpool;
    }

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public String getIs_freight_trust() {
        return is_freight_trust;
    }

    public void setIs_freight_trust(String is_freight_trust) {
        this.is_freight_trust = is_freight_trust;
    }

    public String getPick_time_type() {
        return pick_time_type;
    }

    public void setPick_time_type(String pick_time_type) {
        this.pick_time_type = pick_time_type;
    }

    public String getPick_time() {
        return pick_time;
    }

    public void setPick_time(String pick_time) {
        this.pick_time = pick_time;
    }

    public String getCargo_type() {
        return cargo_type;
    }

    public void setCargo_type(String cargo_type) {
        this.cargo_type = cargo_type;
    }

    public String getPack_way() {
        return pack_way;
    }

    public void setPack_way(String pack_way) {
        this.pack_way = pack_way;
    }

    public String getLoad_wype() {
        return load_wype;
    }

    public void setLoad_wype(String load_wype) {
        this.load_wype = load_wype;
    }

    public String getReceipt_way() {
        return receipt_way;
    }

    public void setReceipt_way(String receipt_way) {
        this.receipt_way = receipt_way;
    }

    public String getQuantity_type() {
        return quantity_type;
    }

    /**
     * Example: setQuantity_type(true) stores "1" and setQuantity_type(false) stores "0"; whichever
     * overload runs last decides the value.
     */
    public void setQuantity_type(boolean is_limit) {
        if (is_limit) {
            quantity_type = "1";
        } else {
            quantity_type = "0";
        }
    }

    public String getQuantity_max() {
        return quantity_max;
    }

    /**
     * No check against quantity_min is made here; "5" and "3" can be set in either order or
     * relation.
     */
    public void setQuantity_max(String quantity_max) {
        this.quantity_max = quantity_max;
    }

    public String getQuantity_min() {
        return quantity_min;
    }

    public void setQuantity_min(String quantity_min) {
        this.quantity_min = quantity_min;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFlush_num() {
        return flush_num;
    }

    public void setFlush_num(String flush_num) {
        this.flush_num = flush_num;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Kept as text; any unit or number format is up to the caller.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public ArrayList<String> getTruck_type_list() {
        return truck_type_list;
    }

    /**
     * Holds the caller's list directly; passing null clears it.
     */
    public void setTruck_type_list(ArrayList<String> truck_type_list) {
        this.truck_type_list = truck_type_list;
    }

    public ArrayList<String> getTruck_length_list() {
        return truck_length_list;
    }

    /**
     * Same rule as the type list: the list is stored by reference and null is allowed.
     */
    public void setTruck_length_list(ArrayList<String> truck_length_list) {
        this.truck_length_list = truck_length_list;
    }

    public String getPick_time_text() {
        return pick_time_text;
    }

    /**
     * A separate text field; setting it does not update pick_time or pick_time_type.
     */
    public void setPick_time_text(String pick_time_text) {
        this.pick_time_text = pick_time_text;
    }

    public String getRemarkPath() {
        return remarkPath;
    }

    /**
     * Stored as given; no file or path check happens in this class.
     */
    public void setRemarkPath(String remarkPath) {
        this.remarkPath = remarkPath;
    }

    public TaxBean getTax() {
        return tax;
    }

    /**
     * Replaces the tax object outright; passing null removes it.
     */
    public void setTax(TaxBean tax) {
        this.tax = tax;
    }
}
