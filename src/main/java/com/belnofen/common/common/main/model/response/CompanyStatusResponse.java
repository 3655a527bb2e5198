/*
 * Result of MainApi.getCompanyStatus: a status string and a company id, both read-only.
 */
package com.belnofen.common.common.main.model.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class CompanyStatusResponse extends BaseResponse {
    private String status;
    private String companyId;

    public String getStatus() {
        return status;
    }

    public String getCompanyId() {
        return companyId;
    }
}
