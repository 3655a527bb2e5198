/*
 * Response carrying a single token string, exposed read-only through getToken.
 */
package com.belnofen.common.common.system.mobel.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class QiNiuTokenResponse extends BaseResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
