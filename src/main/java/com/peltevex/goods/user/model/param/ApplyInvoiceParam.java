/*
 * Request parameters naming a user and the list of order ids to invoice together.
 */
package com.peltevex.goods.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

import java.util.ArrayList;

public class ApplyInvoiceParam extends BaseParam {

    private String user_id;
    private ArrayList<String> order_ids;

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getOrder_ids.
     */
    public ApplyInvoiceParam(String user_id, ArrayList<String> order_ids) {
        this.user_id = user_id;
        this.order_ids = order_ids;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public ArrayList<String> getOrder_ids() {
        return order_ids;
    }

    public void setOrder_ids(ArrayList<String> order_ids) {
        this.order_ids = order_ids;
    }
}
