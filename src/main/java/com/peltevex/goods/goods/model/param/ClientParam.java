/*
 * Request parameters for the client list query: the constructor fixes the start position and the
 * customer source, while the company and department ids stay null unless their setters are called
 * first.
 */
package com.peltevex.goods.goods.model.param;

import com.belnofen.common.model.http.base.BaseParam;

/**
 * 客户列表查询
 */
public class ClientParam extends BaseParam {

    private String start_pos;
    private String customer_source;
    private String company_id;
    private String dept_id;

    public ClientParam(String start_pos, String customer_source) {
        this.start_pos = start_pos;
        this.customer_source = customer_source;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }
}
