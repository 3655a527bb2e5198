/*
 * Response with eight read-only strings: ocrSign plus the same seven fields that
 * GetGoodIdCardInfoEvent holds. No setter or constructor here assigns them, so each stays null
 * unless filled by code that writes the fields directly.
 */
package com.peltevex.goods.user.model.param;

import com.belnofen.common.model.http.base.BaseResponse;

public class GoodsOcrInfoRespone extends BaseResponse {
    private String ocrSign;
    private String name;
    private String idcard;
    private String start_date;
    private String end_date;
    private String address;
    private String sex;
    private String issue;

    public String getOcrSign() {
        return ocrSign;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getAddress() {
        return address;
    }

    public String getSex() {
        return sex;
    }

    public String getIssue() {
        return issue;
    }
}
