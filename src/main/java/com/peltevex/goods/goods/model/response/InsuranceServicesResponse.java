/*
 * Holds five strings: a code, a rate, a minimum fee, and the start and end of a cargo value range.
 * Nothing is converted here, so callers parse the values before any arithmetic.
 */
package com.peltevex.goods.goods.model.response;

import com.belnofen.common.model.http.base.BaseResponse;

/**
 * 公司保障服务配置
 */
public class InsuranceServicesResponse extends BaseResponse {

    private String code;
    private String rate;
    private String minFee;
    private String cargoValueStart;
    private String cargoValueEnd;

    public String getCode() {
        return code;
    }

    public String getRate() {
        return rate;
    }

    public String getMinFee() {
        return minFee;
    }

    public String getCargoValueStart() {
        return cargoValueStart;
    }

    public String getCargoValueEnd() {
        return cargoValueEnd;
    }
}
