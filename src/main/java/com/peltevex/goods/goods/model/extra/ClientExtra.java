/*
 * Wraps one ClientItem so it can be passed on as a BaseExtra; the constructor sets it and the
 * setter can replace it.
 */
package com.peltevex.goods.goods.model.extra;

import com.belnofen.common.model.extra.BaseExtra;
import com.peltevex.goods.goods.model.item.ClientItem;

/**
 * 客户额外信息
 */

public class ClientExtra extends BaseExtra {

    private ClientItem clientItem;

    public ClientExtra(ClientItem clientItem){
        this.clientItem = clientItem;
    }

    public ClientItem getClientItem() {
        return clientItem;
    }

    public void setClientItem(ClientItem clientItem) {
        this.clientItem = clientItem;
    }
}
