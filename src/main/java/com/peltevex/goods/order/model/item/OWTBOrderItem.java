/*
 * Models one row of the order list returned in OWTBOrderListResponse, holding sender and receiver
 * info, ids, status codes, driver details and the offer total as strings. Most getters hand back
 * the stored value, but four normalise it: the source number falls back to "无", the directional
 * flag becomes a boolean, and the order status and offer total fall back to "0" when blank.
 * Setters store input as given, so these defaults apply only on read.
 */
package com.peltevex.goods.order.model.item;

import com.belnofen.common.common.order.model.bean.ReceiverUserInfo;
import com.belnofen.common.common.order.model.bean.SenderUserInfo;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class OWTBOrderItem extends BaseItem {

    /**
     * 该字段：01-01: 01第1次转单  01第二次转单
     */
    private String associated_source_no;

    /**
     * 该字段：是否是转单
     */
    private String is_directional;

    /**
     * 该字段：发货人信息
     */
    private SenderUserInfo sender_info;

    /**
     * 该字段：收货人信息
     */
    private ReceiverUserInfo receiver_info;

    /**
     * 总单id
     */
    private String sum_order_id;


    /**
     * 运单ID
     */
    private String order_id;

    /**
     * 运单状态：1-待装货       待装货
     * 2-待收款       待收款
     * 3-运输中       在途中
     * 4-卸货中       在途中
     * 5-待评价       已经收款
     * "transport_status": "" // 0-待接单 1-已接单 2-已接货 3-已收款 4-待评价
     * 6-已完成       已评价
     */
    private String transport_status;

    /**
     * 运单编号
     */
    private String goods_no;

    /**
     * 该字段：装货件数
     */
    private String goods_count;

    /**
     * 司机姓名
     */
    private String driver_name;

    /**
     * 司机联系方式
     */
    private String driver_mobile;

    /**
     * 货源的发布时间
     */
    private String goods_create_time;

    /**
     * 货源的ID
     */
    private String goods_id;

    /**
     * 货源状态:0-存在 1-删除 2-匹配 3-强制匹配 4-超时
     */
    private String order_status;

    /**
     * 该货源总出价
     */
    private String offer_sum;

    /**
     * A value that StringUtils judges blank comes back as "无", so callers get text to show instead
     * of null; a filled value such as "01-01" is returned unchanged.
     */
    public String getAssociated_source_no() {
        return StringUtils.isBlank(associated_source_no) ? "无" : associated_source_no;
    }

    public void setAssociated_source_no(String associated_source_no) {
        this.associated_source_no = associated_source_no;
    }

    /**
     * Only the exact string "1" yields true; null, blank, "0" or a padded " 1" all yield false,
     * and the blank check runs first so equals is never reached with null.
     */
    public boolean getIs_directional() {
//        1：转单
        return  StringUtils.isNotBlank(is_directional) && is_directional.equals("1");
    }

    public void setIs_directional(String is_directional) {
        this.is_directional = is_directional;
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

    public String getSum_order_id() {
        return sum_order_id;
    }

    public void setSum_order_id(String sum_order_id) {
        this.sum_order_id = sum_order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Returned raw with no default, unlike order_status, so a blank status stays blank here.
     */
    public String getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(String transport_status) {
        this.transport_status = transport_status;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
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

    public String getGoods_create_time() {
        return goods_create_time;
    }

    public void setGoods_create_time(String goods_create_time) {
        this.goods_create_time = goods_create_time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * A blank status reads as "0", the first code in the field's status list, so callers comparing
     * it need no null check.
     */
    public String getOrder_status() {
        return StringUtils.isNotBlank(order_status) ? order_status : "0";
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * A blank total reads as "0", so the value can be shown without a null check; a non-blank
     * value is returned unchanged even if it is not numeric.
     */
    public String getOffer_sum() {
        return StringUtils.isNotBlank(offer_sum) ? offer_sum : "0";
    }

    public void setOffer_sum(String offer_sum) {
        this.offer_sum = offer_sum;
    }
}
