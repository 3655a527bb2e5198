/*
 * Response carrying two message strings, one about the ID card and one about the mobile number,
 * both read-only.
 */
package com.belnofen.common.common.user.model.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class IDcardRespon extends BaseResponse {
    private String idCardMsg;
    private String mobileMsg;

    public String getIdCardMsg() {
        return idCardMsg;
    }

    public String getMobileMsg() {
        return mobileMsg;
    }
}
