/*
 * Reply for one page of addresses: list holds the entries of that page, and count is a separate
 * total that the address book shows in its title.
 */
package com.peltevex.goods.goods.model.response;

import com.belnofen.common.model.http.base.BaseResponse;
import com.peltevex.goods.goods.model.item.AddressItem;

import java.util.ArrayList;

/**
 * 常用地址列表
 */
public class AddressResponse extends BaseResponse {

    private ArrayList<AddressItem> list;
    private int count;

    public ArrayList<AddressItem> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
