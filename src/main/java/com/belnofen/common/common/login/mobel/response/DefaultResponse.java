/*
 * Generic result of the SMS and mobile-change calls: a code and a message, where success means the
 * code equals "1".
 */
package com.belnofen.common.common.login.mobel.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class DefaultResponse extends BaseResponse {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        // Written as a literal comparison, so a null code counts as failure instead of throwing.
        return "1".equals(code);
    }
}
