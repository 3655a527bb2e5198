/*
 * Quote list reply: one page of QuoteItem rows, fetched ten at a time by ShowQuotePresenter.
 */
package com.peltevex.goods.goods.model.response;

import com.belnofen.common.model.http.base.BaseResponse;
import com.peltevex.goods.goods.model.item.QuoteItem;

import java.util.ArrayList;

public class QuoteListResponse extends BaseResponse {
    private ArrayList<QuoteItem> list;

    public ArrayList<QuoteItem> getList() {
        return list;
    }
}
