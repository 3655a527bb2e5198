/*
 * Response body for the blacklist query: a BaseResponse whose items list holds the returned
 * entries and is null until set.
 */
package com.peltevex.goods.car.model.item;

import com.belnofen.common.model.http.base.BaseResponse;

import java.util.ArrayList;

public class QueryBlackListBeans extends BaseResponse {
    public ArrayList<BlackListBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<BlackListBean> items) {
        this.items = items;
    }

    private ArrayList<BlackListBean> items;

}
