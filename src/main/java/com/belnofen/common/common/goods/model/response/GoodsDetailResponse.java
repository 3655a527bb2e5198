/*
 * Holds one goods entry together with its order: ids, statuses and version, the directional flag,
 * the offer count, freight, sender and receiver, and view and call counts. It also holds the goods
 * description, pick-up and arrival times, cost and remarks. Most values are Strings kept as given,
 * including statuses and counts, so numeric checks must handle null first and then parse them. The
 * directional flag is the one raw value exposed through a conversion.
 */
package com.belnofen.common.common.goods.model.response;

import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.common.order.model.bean.ReceiverUserInfo;
import com.belnofen.common.common.order.model.bean.SenderUserInfo;
import com.belnofen.common.model.http.base.BaseResponse;

public class GoodsDetailResponse extends BaseResponse {
    private String goods_id;
    private String goods_status;
    private String order_id;
    private String order_status;
    private String order_version;
    /**
     * Stored as the raw string; the boolean getIs_directional below reads it, while the setter
     * takes the string form.
     */
    private String is_directional;
    private String pay_style_status;
    /**
     * Offer, view and call counts are strings, so both "0" and null need handling when showing or
     * comparing them.
     */
    private String offer_sum;
    /**
     * A primitive boolean with no setter in this class, so its default is false.
     */
    private boolean pcgoodstransport_is_pchyy;
    /**
     * The same FreightInfoBean type that ContractResponse.freight and ContractExtra.setResponse
     * use, so a detail's freight can be passed into a contract without conversion.
     */
    private FreightInfoBean freight;
    private String goods_no;
    private String update_time;
    private String looked_sum;
    private String called_sum;
    /**
     * Sender and receiver are nested objects and may be null, so reading their fields needs a null
     * check first.
     */
    private SenderUserInfo sender;
    private ReceiverUserInfo receiver;
    private String goods_name;
    private String quantity_max;
    private String unit;
    private String goods_weight;
    private String goods_volume;
    private String pack_way;
    private String last_pick_time;
    private String goods_arrive_time;
    private String transport_cost;
    private String other_remark;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_version() {
        return order_version;
    }

    public void setOrder_version(String order_version) {
        this.order_version = order_version;
    }

    public void setIs_directional(String is_directional) {
        this.is_directional = is_directional;
    }

    public String getPay_style_status() {
        return pay_style_status;
    }

    public String getOffer_sum() {
        return offer_sum;
    }

    public void setOffer_sum(String offer_sum) {
        this.offer_sum = offer_sum;
    }

    public boolean getPcgoodstransport_is_pchyy() {
        return pcgoodstransport_is_pchyy;
    }

    public FreightInfoBean getFreight() {
        return freight;
    }

    /**
     * Only the exact string "1" gives true; "0", any other value and null give false.
     */
    public boolean getIs_directional() {
        return "1".equals(is_directional);
    }

    public SenderUserInfo getSender() {
        return sender;
    }

    public ReceiverUserInfo getReceiver() {
        return receiver;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getLooked_sum() {
        return looked_sum;
    }

    public String getCalled_sum() {
        return called_sum;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getQuantity_max() {
        return quantity_max;
    }

    public String getUnit() {
        return unit;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public String getPack_way() {
        return pack_way;
    }

    public String getLast_pick_time() {
        return last_pick_time;
    }

    public String getGoods_arrive_time() {
        return goods_arrive_time;
    }

    public String getTransport_cost() {
        return transport_cost;
    }

    public String getOther_remark() {
        return other_remark;
    }
}
