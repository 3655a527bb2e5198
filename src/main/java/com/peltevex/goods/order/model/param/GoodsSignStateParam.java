/*
 * Request parameter holding one string key, fixed by the constructor, with no getter.
 */
package com.peltevex.goods.order.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class GoodsSignStateParam extends BaseParam {
    private String key;

    public GoodsSignStateParam(String key) {
        this.key = key;
    }
}
