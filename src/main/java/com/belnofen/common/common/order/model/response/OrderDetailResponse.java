/*
 * Full detail of a single order. It covers ids, versions and statuses, the receipt requirement and
 * receipt list, the customer and project, distances, goods value and insurance policy, freight,
 * the parties involved and close-status and insurance beans. Most fields are returned as stored.
 * is_directional is the one exception: it is stored as a string and returned as a boolean. Only
 * some fields have setters, so the rest can only be read from this object.
 */
package com.belnofen.common.common.order.model.response;

import com.belnofen.common.common.order.model.bean.BusiInsurance;
import com.belnofen.common.common.order.model.bean.CloseStatusInfo;
import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.common.order.model.bean.OrderUserInfoBean;
import com.belnofen.common.common.order.model.bean.ReceiptBean;
import com.belnofen.common.common.order.model.bean.ReceiverUserInfo;
import com.belnofen.common.common.order.model.bean.SenderUserInfo;
import com.belnofen.common.model.http.base.BaseResponse;
import java.util.ArrayList;

public class OrderDetailResponse extends BaseResponse {
    private String order_id;
    private String order_no;
    private String order_version;
    private String order_status;
    private String order_info_title;
    private String goods_id;
    private String goods_version;
    private String goods_status;
    /**
     * Raw "1"/"0" string behind the boolean getter. The batch-goods flag below, by contrast, is
     * already a primitive boolean.
     */
    private String is_directional;
    /**
     * Primitive booleans default to false, so a response without these fields reads as not batch
     * goods and insurance status false.
     */
    private boolean is_directionalbatchgoods;
    private boolean insurance_status;
    /**
     * isReceiptComfirm is a string, not a boolean, so test its value with equals.
     */
    private String isReceiptComfirm;
    private String waybillNo;
    /**
     * Together with paper_accept_status and receipt_list, these fields match the inputs of
     * ReceiptExtra's five-argument constructor.
     */
    private String receipt_require;
    private String paper_accept_status;
    private String orderGroupId;
    private String star_level;
    private String project_name;
    private String customer_name;
    private String customer_no;
    private String other_remark;
    /**
     * Distance and residue distance are strings as received; parse them before comparing.
     */
    private String distance;
    private String residue_distance;
    /**
     * The goods value and policy fields match GoodsValueExtra's constructor arguments one for one;
     * only the goods value can be replaced here.
     */
    private String goods_value;
    private String policy_no;
    private String policy_value;
    /**
     * The count is an int that defaults to 0 when the response omits it.
     */
    private int subOrderNum;
    private FreightInfoBean freight;
    private OrderUserInfoBean driver_info;
    private OrderUserInfoBean trucker_info;
    private SenderUserInfo sender_info;
    private ReceiverUserInfo receiver_info;
    /**
     * Null when absent; the getter returns the stored list itself rather than a copy.
     */
    private ArrayList<ReceiptBean> receipt_list;
    private CloseStatusInfo closeStatusInfo;
    private BusiInsurance busiInsurance;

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

    public String getOrder_info_title() {
        return order_info_title;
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

    public boolean getIs_directionalbatchgoods() {
        return is_directionalbatchgoods;
    }

    public boolean getInsurance_status() {
        return insurance_status;
    }

    public String getIsReceiptComfirm() {
        return isReceiptComfirm;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getReceipt_require() {
        return receipt_require;
    }

    public String getPaper_accept_status() {
        return paper_accept_status;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public String getStar_level() {
        return star_level;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_no() {
        return customer_no;
    }

    public void setCustomer_no(String customer_no) {
        this.customer_no = customer_no;
    }

    public String getOther_remark() {
        return other_remark;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getResidue_distance() {
        return residue_distance;
    }

    public String getGoods_value() {
        return goods_value;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }

    public String getPolicy_no() {
        return policy_no;
    }

    public String getPolicy_value() {
        return policy_value;
    }

    public int getSubOrderNum() {
        return subOrderNum;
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

    public ArrayList<ReceiptBean> getReceipt_list() {
        return receipt_list;
    }

    public CloseStatusInfo getCloseStatusInfo() {
        return closeStatusInfo;
    }

    public BusiInsurance getBusiInsurance() {
        return busiInsurance;
    }

    /**
     * is_directional comes as "1"/"0"; only "1" is a directional order.
     */
    public boolean getIs_directional() {
        // For example, "1" gives true, while "0" or a missing value gives false; calling equals on
        // the literal keeps null from throwing.
        return "1".equals(is_directional);
    }
}
