/*
 * Binds the InvoiceDetailItem header to the item_invoice_detail_top layout. bindView is empty, so
 * the header shows only the layout's own content.
 */
package com.peltevex.goods.user.ui.binder;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.item.InvoiceDetailItem;

public class InvoiceDetailTopBinder extends BaseItemBinder<InvoiceDetailItem> {

    public InvoiceDetailTopBinder() {
        super(R.layout.item_invoice_detail_top);
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, InvoiceDetailItem item) {
    }
}
