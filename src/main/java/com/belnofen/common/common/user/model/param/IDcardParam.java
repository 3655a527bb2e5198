/*
 * Request parameter carrying one ID card number, fixed at construction and exposed read-only.
 */
package com.belnofen.common.common.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class IDcardParam extends BaseParam {
    private String idcard_no;

    public IDcardParam(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getIdcard_no() {
        return idcard_no;
    }
}
