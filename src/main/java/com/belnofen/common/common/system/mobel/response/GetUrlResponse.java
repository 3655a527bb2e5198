/*
 * Response carrying a single url string, which can be read but not set.
 */
package com.belnofen.common.common.system.mobel.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class GetUrlResponse extends BaseResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
