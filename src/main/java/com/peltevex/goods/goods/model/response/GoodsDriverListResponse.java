/*
 * Reply that lists the drivers for one goods as CallItem rows; DriverListPresenter hands the list
 * straight to its view.
 */
package com.peltevex.goods.goods.model.response;

import com.belnofen.common.common.goods.model.item.CallItem;
import com.belnofen.common.model.http.base.BaseResponse;

import java.util.ArrayList;

public class GoodsDriverListResponse extends BaseResponse {
    private ArrayList<CallItem> list;

    public ArrayList<CallItem> getList() {
        return list;
    }
}
