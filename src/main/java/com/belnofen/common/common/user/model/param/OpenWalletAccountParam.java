/*
 * Request parameter carrying a single user_id string, given at construction and changeable through
 * setUser_id.
 */
package com.belnofen.common.common.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class OpenWalletAccountParam extends BaseParam {
    private String user_id;

    public OpenWalletAccountParam(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
