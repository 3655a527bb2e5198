/*
 * Binds InvoiceItem rows to item_invoice_record, where the detail button opens the invoice detail
 * route through RouterManager. No item data is written to the row or passed along the route, so
 * every row leads to the same screen.
 */
package com.peltevex.goods.user.ui.binder;

import android.view.View;

import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.item.InvoiceItem;

public class InvoiceRecordBinder extends BaseItemBinder<InvoiceItem> {

    public InvoiceRecordBinder() {
        super(R.layout.item_invoice_record);
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, InvoiceItem item) {
        holder.getView(R.id.tv_btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterManager.getInstance().go("/activity/user/invoiceDetail");
            }
        });
    }
}
