/*
 * Request parameter carrying one mobile number string, set in the constructor and replaceable
 * later through setMobile.
 */
package com.belnofen.common.common.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class MobileParam extends BaseParam {
    private String mobile;

    public MobileParam(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
