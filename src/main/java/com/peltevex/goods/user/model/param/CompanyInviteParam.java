/*
 * Request parameter with one string flag, set by the constructor; the class exposes no getter.
 */
package com.peltevex.goods.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class CompanyInviteParam extends BaseParam {
    /**
     * "2" 同意加入, "3" 拒绝
     */
    private String isconfirm;

    public CompanyInviteParam(String isconfirm) {
        this.isconfirm = isconfirm;
    }
}
