/*
 * Response holding one int; nothing here assigns it, so it reads 0 until filled.
 */
package com.peltevex.goods.order.model.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class GoodsSignResponse extends BaseResponse {
    private int value;

    public int getValue() {
        return value;
    }
}
