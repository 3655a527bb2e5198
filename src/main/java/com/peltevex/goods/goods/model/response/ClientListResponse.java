/*
 * Client list reply whose only content is the list of client rows; getList returns null until the
 * list is filled.
 */
package com.peltevex.goods.goods.model.response;

import com.belnofen.common.model.http.base.BaseResponse;
import com.peltevex.goods.goods.model.item.ClientItem;

import java.util.ArrayList;

/**
 * 客户列表
 */
public class ClientListResponse extends BaseResponse {

    private ArrayList<ClientItem> list;

    public ArrayList<ClientItem> getList() {
        return list;
    }
}
