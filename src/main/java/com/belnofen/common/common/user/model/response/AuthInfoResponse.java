/*
 * Response holding a PersonBean and a GoodsOwnerAuthBean; BaseAuthPresenter keeps it from
 * getAuthInfo and hands it to setAuthInfo. Because the field names already begin with get, their
 * getters read getGetApprove.
 */
package com.belnofen.common.common.user.model.response;

import com.belnofen.common.common.user.model.bean.GoodsOwnerAuthBean;
import com.belnofen.common.common.user.model.bean.PersonBean;
import com.belnofen.common.model.http.base.BaseResponse;

public class AuthInfoResponse extends BaseResponse {
    private PersonBean getApproveAuth;
    private GoodsOwnerAuthBean getApproveOwner;

    public PersonBean getGetApproveAuth() {
        return getApproveAuth;
    }

    public GoodsOwnerAuthBean getGetApproveOwner() {
        return getApproveOwner;
    }
}
