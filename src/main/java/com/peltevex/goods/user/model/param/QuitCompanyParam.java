/*
 * Request parameter holding one company id string, set by the constructor, with no getter.
 */
package com.peltevex.goods.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class QuitCompanyParam extends BaseParam {
    private String company_id;

    public QuitCompanyParam(String company_id) {
        this.company_id = company_id;
    }
}
