/*
 * User id, name and session token returned by login; LoginPresenter stores the whole object in
 * CMemoryData and copies the token there separately.
 */
package com.belnofen.common.common.login.mobel.response;

import com.belnofen.common.model.http.base.BaseResponse;

/**
 * The logged-in user, as CMemoryData.getUserInfo() holds it.
 */
public class LoginResponse extends BaseResponse {
    private String user_id;
    private String user_name;
    private String token;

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

    public String getToken() {
        return token;
    }
}
