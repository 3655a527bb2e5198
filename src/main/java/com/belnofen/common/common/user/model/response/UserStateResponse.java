/*
 * The user's state as kept in memory: identity, avatar, auth statuses, company and department ids,
 * wallet status and several flags. AuthStateHandle reads it from CMemoryData and gates actions on
 * user_status, user_owner_status and wallet_status. Those three strings therefore carry codes
 * rather than display text.
 */
package com.belnofen.common.common.user.model.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class UserStateResponse extends BaseResponse {
    private String user_id;
    private String user_name;
    private String icon_head_url;
    /**
     * Real-name auth code: AuthStateHandle treats "1" as under review, "2" as passed, "4" as
     * rejected and anything else as not started.
     */
    private String user_status;
    /**
     * Goods-owner auth code with the same values as user_status; isAuth only checks it once
     * user_status is "2".
     */
    private String user_owner_status;
    private String isconfirmValue;
    private String companyName;
    private String company_id;
    private String dept_id;
    /**
     * Only "1" lets AuthStateHandle.walletAuth pass; any other value, including null, fails.
     */
    private String wallet_status;
    private boolean isconfirm;
    private boolean wallet_status_pingan;
    private boolean isOWTB;
    private boolean messageState;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIcon_head_url() {
        return icon_head_url;
    }

    public void setIcon_head_url(String icon_head_url) {
        this.icon_head_url = icon_head_url;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getUser_owner_status() {
        return user_owner_status;
    }

    public String getIsconfirmValue() {
        return isconfirmValue;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getWallet_status() {
        return wallet_status;
    }

    public void setWallet_status(String wallet_status) {
        this.wallet_status = wallet_status;
    }

    public boolean isWallet_status_pingan() {
        return wallet_status_pingan;
    }

    public void setWallet_status_pingan(boolean wallet_status_pingan) {
        this.wallet_status_pingan = wallet_status_pingan;
    }

    /**
     * Joined to a company.
     */
    public boolean getIsconfirm() {
        return isconfirm;
    }

    public boolean isOWTB() {
        return isOWTB;
    }

    /**
     * Unread messages (red dot).
     */
    public boolean getMessageState() {
        return messageState;
    }
}
