/*
 * Response carrying one head picture address, exposed read-only through getHeadUrl.
 */
package com.belnofen.common.common.user.model.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class PicResponse extends BaseResponse {
    private String headUrl;

    public String getHeadUrl() {
        return headUrl;
    }
}
