/*
 * Customer list row. The id and name can be set, while client_code has a getter only, so nothing
 * in this class sets it.
 */
package com.peltevex.goods.goods.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * 客户
 */
public class ClientItem extends BaseItem {

    /**
     * ProjectItem carries a field of the same name.
     */
    private String customer_id;
    private String customer_name;
    private String client_code;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getClient_code() {
        return client_code;
    }
}
