/*
 * Project row with a settable id and name. It also holds a customer id and name that have getters
 * only, so nothing in this class sets them.
 */
package com.peltevex.goods.goods.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * 项目
 */
public class ProjectItem extends BaseItem {

    private String project_id;
    private String project_name;
    private String customer_id;
    private String customer_name;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }
}
