/*
 * Response that carries a wallet status string, returned as received.
 */
package com.belnofen.common.common.order.model.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class WalletStateResponse extends BaseResponse {
    private String wallet_status;

    public String getWallet_status() {
        return wallet_status;
    }

    public void setWallet_status(String wallet_status) {
        this.wallet_status = wallet_status;
    }
}
