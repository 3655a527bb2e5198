/*
 * Binds one earlier quote as a row showing its offer time as "yyyy-MM-dd HH:mm:ss" and its price.
 * The offer time string is first converted to a long, and the transport cost is shown exactly as
 * stored, without number formatting.
 */
package com.peltevex.goods.goods.ui.binder;

import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.QuoteHistoryItem;

public class QuoteHistoryBinder extends BaseItemBinder<QuoteHistoryItem> {
    public QuoteHistoryBinder() {
        super(R.layout.item_quote_history);
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, QuoteHistoryItem item) {
        holder.setText(R.id.tv_time, TimeUtils.getFormatDate(StringUtils.getLongToString(item.getOffer_time()), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_price, "报价：" + item.getTransport_cost() + "元");
    }
}
