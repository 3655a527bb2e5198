/*
 * Request parameters for the project list query. The constructor takes the start position and its
 * code, and the company, department and customer ids remain null until they are set. The class has
 * no getters, so it only carries values outward.
 */
package com.peltevex.goods.goods.model.param;

import com.belnofen.common.model.http.base.BaseParam;

/**
 * 项目列表查询
 */
public class ProjectParam extends BaseParam {

    private String start_pos;
    private String start_poscode;
    private String company_id;
    private String dept_id;
    private String customer_id;

    public ProjectParam(String start_pos, String start_poscode) {
        this.start_pos = start_pos;
        this.start_poscode = start_poscode;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
