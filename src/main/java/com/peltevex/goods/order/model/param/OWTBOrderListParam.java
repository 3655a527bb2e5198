/*
 * Request parameters with a trade status and a page number, both held as strings, fixed by the
 * constructor and not readable through getters.
 */
package com.peltevex.goods.order.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class OWTBOrderListParam extends BaseParam {
    private String trade_status;
    private String page;

    public OWTBOrderListParam(String trade_status, String page) {
        this.trade_status = trade_status;
        this.page = page;
    }
}
