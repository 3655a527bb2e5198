/*
 * A single limit held as a double; it reads 0.0 when the reply never sets it.
 */
package com.peltevex.goods.goods.model.response;

import com.belnofen.common.model.http.base.BaseResponse;

/**
 * 货值上限 (元)
 */
public class MaxGoodsvlaueLimitResponse extends BaseResponse {

    private double maxGoodsValueLimit;

    public double getMaxGoodsValueLimit() {
        return maxGoodsValueLimit;
    }
}
