/*
 * Carries one goods record back from the server so that a release form can be filled in again.
 * Every member is a private field with a plain getter, and nothing here converts, checks or
 * defaults a value. Any getter may therefore return null, and every number arrives as a String
 * that the reader has to parse.
 */
package com.peltevex.goods.goods.model.response;

import com.belnofen.common.common.goods.model.bean.TaxBean;
import com.belnofen.common.common.order.model.bean.ReceiverUserInfo;
import com.belnofen.common.common.order.model.bean.RemarkBean;
import com.belnofen.common.common.order.model.bean.SenderUserInfo;
import com.belnofen.common.model.http.base.BaseResponse;
import com.peltevex.goods.goods.model.item.DependencyItem;

import java.util.ArrayList;

/**
 * 货源信息 (修改/复制/重新发布时回填)
 */
public class GoodsInfoResponse extends BaseResponse {

    /**
     * Sender and receiver come as whole beans shared with the order module, not as flat fields.
     */
    private SenderUserInfo sender;
    private ReceiverUserInfo receiver;
    /**
     * Truck lengths and types are string lists with one entry per accepted choice; either list may
     * be empty or null.
     */
    private ArrayList<String> truck_length_list;
    private ArrayList<String> truck_type_list;
    private String is_carpool;
    /**
     * The amount is kept as separate strings for type, minimum, maximum and unit, so nothing here
     * ensures that the minimum does not exceed the maximum.
     */
    private String quantity_type;
    private String quantity_max;
    private String quantity_min;
    private String unit;
    private String pay_style;
    /**
     * The pick times and the arrival time are plain strings in whatever format the server sends.
     */
    private String pick_time_type;
    private String pick_time;
    private String isBuyInsurance;
    private String last_pick_time;
    private String goods_arrive_time;
    private String pack_way;
    private String cargo_type;
    private String load_wype;
    private String business_type;
    private String receipt_way;
    private String source_no;
    /**
     * Project and customer each come with both an id and a display name, so a form can show a
     * restored choice without looking it up again.
     */
    private String project_id;
    private String project_name;
    private String customer_id;
    private String customer_name;
    private String customer_no;
    /**
     * Value, weight and volume are strings as well, so a blank value has to be handled before any
     * arithmetic.
     */
    private String goods_value;
    private String goods_weight;
    private String goods_volume;
    /**
     * The tax entry has the same TaxBean type that TaxResponse lists, so a restored tax has the
     * same shape as the tax options.
     */
    private ArrayList<RemarkBean> remark_list;
    private TaxBean tax;
    private DependencyItem secret;

    public SenderUserInfo getSender() {
        return sender;
    }

    public ReceiverUserInfo getReceiver() {
        return receiver;
    }

    public ArrayList<String> getTruck_length_list() {
        return truck_length_list;
    }

    public ArrayList<String> getTruck_type_list() {
        return truck_type_list;
    }

    public String getIs_carpool() {
        return is_carpool;
    }

    public String getQuantity_type() {
        return quantity_type;
    }

    public String getQuantity_max() {
        return quantity_max;
    }

    public String getQuantity_min() {
        return quantity_min;
    }

    public String getUnit() {
        return unit;
    }

    public String getPay_style() {
        return pay_style;
    }

    public String getPick_time_type() {
        return pick_time_type;
    }

    public String getPick_time() {
        return pick_time;
    }

    public String getIsBuyInsurance() {
        return isBuyInsurance;
    }

    public String getLast_pick_time() {
        return last_pick_time;
    }

    public String getGoods_arrive_time() {
        return goods_arrive_time;
    }

    public String getPack_way() {
        return pack_way;
    }

    public String getCargo_type() {
        return cargo_type;
    }

    public String getLoad_wype() {
        return load_wype;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getReceipt_way() {
        return receipt_way;
    }

    public String getSource_no() {
        return source_no;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_no() {
        return customer_no;
    }

    public String getGoods_value() {
        return goods_value;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public ArrayList<RemarkBean> getRemark_list() {
        return remark_list;
    }

    public TaxBean getTax() {
        return tax;
    }

    public DependencyItem getSecret() {
        return secret;
    }
}
