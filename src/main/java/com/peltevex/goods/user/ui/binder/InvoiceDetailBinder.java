/*
 * Binds InvoiceItem rows to the item_invoice_detail layout. bindView writes nothing, so each row
 * shows only what the layout itself holds.
 */
package com.peltevex.goods.user.ui.binder;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.item.InvoiceItem;

public class InvoiceDetailBinder extends BaseItemBinder<InvoiceItem> {

    public InvoiceDetailBinder() {
        super(R.layout.item_invoice_detail);
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, InvoiceItem item) {
    }
}
