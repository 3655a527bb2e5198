/*
 * Request payload for the login endpoints; each call sets only the fields it needs and leaves the
 * rest null.
 */
package com.belnofen.common.common.login.mobel.param;

import com.belnofen.common.model.http.base.BaseParam;

public class LoginParam extends BaseParam {
    private String mobile;
    private String code;
    private String type;

    public LoginParam(String mobile, String code, String type) {
        this.mobile = mobile;
        this.code = code;
        this.type = type;
    }
}
