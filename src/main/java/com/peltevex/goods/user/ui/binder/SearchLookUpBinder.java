/*
 * Binds LookUpItem rows to the item_search_company layout. bindView sets nothing, so each row
 * shows only what the layout itself holds.
 */
package com.peltevex.goods.user.ui.binder;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.item.LookUpItem;

public class SearchLookUpBinder extends BaseItemBinder<LookUpItem> {

    public SearchLookUpBinder() {
        super(R.layout.item_search_company);
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, LookUpItem item) {
    }
}
