/*
 * Response holding a single open flag, read through isOpen and false until the response sets it.
 */
package com.belnofen.common.common.user.model.bean;

import com.belnofen.common.model.http.base.BaseResponse;

public class PingAnAcountResponse extends BaseResponse {
    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
