/*
 * Detail response for a combined order. It carries the truck and trucker, the child orders as
 * OWTBOrderChildItem rows, and the order and goods statuses. It also carries the associated
 * numbers, creation time, freight text and view and call counts. Most fields are plain strings,
 * and is_directional is turned into a boolean when read.
 */
package com.belnofen.common.common.order.model.response;

import com.belnofen.common.common.order.model.bean.OrderUserInfoBean;
import com.belnofen.common.common.order.model.bean.TruckInfo;
import com.belnofen.common.common.order.model.item.OWTBOrderChildItem;
import com.belnofen.common.model.http.base.BaseResponse;
import java.util.ArrayList;

public class OWTBOrderDetailResponse extends BaseResponse {
    /**
     * Both the truck and the trucker can be replaced through setters, so the screen can update
     * them without refetching.
     */
    private TruckInfo truck_info;
    private OrderUserInfoBean trucker_info;
    /**
     * Each entry is one sub-order row; the list is null when the response has none, and the getter
     * returns the list itself.
     */
    private ArrayList<OWTBOrderChildItem> child_orders;
    private String order_status;
    private String associated_no;
    private String create_time;
    /**
     * Unlike OrderItem and OrderDetailResponse, the freight here is a plain string, not a
     * FreightInfoBean.
     */
    private String freight;
    private String goods_status;
    /**
     * Raw "1"/"0" string. The setter stores it as given, and getIs_directional turns it into a
     * boolean.
     */
    private String is_directional;
    /**
     * The viewed and called counts are returned as strings; parse them before doing arithmetic.
     */
    private String looked_sum;
    private String called_sum;
    private String associated_source_no;

    public TruckInfo getTruck_info() {
        return truck_info;
    }

    public void setTruck_info(TruckInfo truck_info) {
        this.truck_info = truck_info;
    }

    public OrderUserInfoBean getTrucker_info() {
        return trucker_info;
    }

    public void setTrucker_info(OrderUserInfoBean trucker_info) {
        this.trucker_info = trucker_info;
    }

    public ArrayList<OWTBOrderChildItem> getChild_orders() {
        return child_orders;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getAssociated_no() {
        return associated_no;
    }

    public void setAssociated_no(String associated_no) {
        this.associated_no = associated_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFreight() {
        return freight;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public void setIs_directional(String is_directional) {
        this.is_directional = is_directional;
    }

    public String getLooked_sum() {
        return looked_sum;
    }

    public String getCalled_sum() {
        return called_sum;
    }

    public String getAssociated_source_no() {
        return associated_source_no;
    }

    public void setAssociated_source_no(String associated_source_no) {
        this.associated_source_no = associated_source_no;
    }

    /**
     * is_directional comes as "1"/"0"; only "1" is a directional order.
     */
    public boolean getIs_directional() {
        // For example, "1" gives true, while "0" or null gives false, because equals is called on
        // the literal.
        return "1".equals(is_directional);
    }
}
