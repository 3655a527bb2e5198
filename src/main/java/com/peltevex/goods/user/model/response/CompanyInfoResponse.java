/*
 * Response with three read-only strings for a company's name, address and phone; nothing here
 * assigns them, so each is null until filled.
 */
package com.peltevex.goods.user.model.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class CompanyInfoResponse extends BaseResponse {
    private String companyName;
    private String companyAddress;
    private String companyPhone;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }
}
