/*
 * Query parameters for a car list: cargo owner id, page, a condition and a mobile, all strings.
 * The object is built empty and filled through setters; only page and mobile can be read back.
 */
package com.belnofen.common.common.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class CarListParam extends BaseParam {
    private String cargo_owner_id;
    private String page;
    private String condition;
    private String mobile;

    public void setCargo_owner_id(String cargo_owner_id) {
        this.cargo_owner_id = cargo_owner_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
