/*
 * Tax options reply; FreightPresenter turns each TaxBean in the list into an OptionItem, keeping
 * the server's order.
 */
package com.peltevex.goods.goods.model.response;

import com.belnofen.common.common.goods.model.bean.TaxBean;
import com.belnofen.common.model.http.base.BaseResponse;

import java.util.ArrayList;

/**
 * 税率列表
 */
public class TaxResponse extends BaseResponse {

    private ArrayList<TaxBean> list;

    public ArrayList<TaxBean> getList() {
        return list;
    }
}
