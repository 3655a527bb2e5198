/*
 * List item for one child order of a combined order, as carried in OWTBOrderDetailResponse's
 * child_orders. It holds the order and goods ids and numbers, the sub-order number, the receipt
 * requirement and paper-accept status, the collection cost and status, the receipt list, the
 * sender and receiver, the pickup and unload nodes and the third-party cargo. Only the ids, the
 * goods number and the two parties have setters. The other fields are filled by whatever populates
 * the object by field and can only be read here.
 */
package com.belnofen.common.common.order.model.item;

import com.belnofen.common.common.order.model.bean.NodeInfo;
import com.belnofen.common.common.order.model.bean.ReceiptBean;
import com.belnofen.common.common.order.model.bean.ReceiverUserInfo;
import com.belnofen.common.common.order.model.bean.SenderUserInfo;
import com.belnofen.common.common.order.model.bean.ThirdGoodsInfo;
import com.belnofen.common.view.multitytype.adapter.BaseItem;
import java.util.ArrayList;

public class OWTBOrderChildItem extends BaseItem {
    private String order_id;
    private String goods_id;
    private String goods_no;
    private String sub_order_no;
    /**
     * These two strings mirror receipt_require and paper_accept_status in OrderDetailResponse and
     * ReceiptExtra, so one child order can feed a ReceiptExtra directly.
     */
    private String receipt_require;
    private String paper_accept_status;
    /**
     * The cost and status are kept as raw strings; parse the cost before comparing or adding
     * amounts.
     */
    private String collect_cost;
    private String collect_status;
    /**
     * This stays null when nothing fills it, so check for null before iterating or passing it on.
     */
    private ArrayList<ReceiptBean> receipt_list;
    private SenderUserInfo sender_info;
    private ReceiverUserInfo receiver_info;
    /**
     * Pickup and unload share the NodeInfo type; the field, not the type, tells the two ends
     * apart.
     */
    private NodeInfo pickup_info;
    private NodeInfo unload_info;
    /**
     * Cargo type and quantity for this sub-waybill, or null when none is supplied.
     */
    private ThirdGoodsInfo thridGoods_info;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
    }

    public String getSub_order_no() {
        return sub_order_no;
    }

    public String getReceipt_require() {
        return receipt_require;
    }

    public String getPaper_accept_status() {
        return paper_accept_status;
    }

    public String getCollect_cost() {
        return collect_cost;
    }

    public String getCollect_status() {
        return collect_status;
    }

    public ArrayList<ReceiptBean> getReceipt_list() {
        return receipt_list;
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

    public NodeInfo getPickup_info() {
        return pickup_info;
    }

    public NodeInfo getUnload_info() {
        return unload_info;
    }

    public ThirdGoodsInfo getThridGoods_info() {
        return thridGoods_info;
    }
}
