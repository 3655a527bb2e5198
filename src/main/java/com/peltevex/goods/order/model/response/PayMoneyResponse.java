/*
 * Response to a payment request, carrying fee lines as BillBean objects, a bill number and the
 * freight cost.
 */
package com.peltevex.goods.order.model.response;

import com.google.gson.Gson;
import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.common.utils.Logger;
import com.peltevex.goods.order.model.bean.BillBean;

import java.util.ArrayList;

public class PayMoneyResponse extends BaseResponse {

    private ArrayList<BillBean> bill_list;

    private String bill_no;

    private String transport_cost;

    /**
     * Serializes bill_list to JSON twice, once for the debug log and once for the return value, so
     * each call logs the text it returns; a null list gives Gson's "null".
     */
    public String getBillBeanStr() {
        Logger.d("订单金额 " + new Gson().toJson(bill_list));
        return new Gson().toJson(bill_list);
    }

    public ArrayList<BillBean> getBill_list() {
        return bill_list;
    }

    public void setBill_list(ArrayList<BillBean> bill_list) {
        this.bill_list = bill_list;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public String getTransport_cost() {
        return transport_cost;
    }

    public void setTransport_cost(String transport_cost) {
        this.transport_cost = transport_cost;
    }
}
