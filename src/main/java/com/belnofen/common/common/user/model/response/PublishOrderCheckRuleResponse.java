/*
 * Response to a rule check holding a RuleCheckData result and a BusinessError. The data can be
 * replaced through setData, while the error is read-only; either one may be null.
 */
package com.belnofen.common.common.user.model.response;

import com.belnofen.common.common.user.model.bean.BusinessError;
import com.belnofen.common.common.user.model.bean.RuleCheckData;
import com.belnofen.common.model.http.base.BaseResponse;

public class PublishOrderCheckRuleResponse extends BaseResponse {
    private RuleCheckData data;
    private BusinessError error;

    public RuleCheckData getData() {
        return data;
    }

    public void setData(RuleCheckData data) {
        this.data = data;
    }

    public BusinessError getError() {
        return error;
    }
}
