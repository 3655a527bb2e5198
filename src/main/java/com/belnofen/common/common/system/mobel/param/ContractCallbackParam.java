/*
 * Request payload carrying one goods id, set once in the constructor and never changed.
 */
package com.belnofen.common.common.system.mobel.param;

import com.belnofen.common.model.http.base.BaseParam;

public class ContractCallbackParam extends BaseParam {
    private String goods_id;

    public ContractCallbackParam(String goods_id) {
        this.goods_id = goods_id;
    }
}
