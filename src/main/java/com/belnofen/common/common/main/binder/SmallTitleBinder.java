/*
 * Shows a section heading, taken from SmallTitleItem's title, in item_home_small_title; it has no
 * click handling.
 */
package com.belnofen.common.common.main.binder;

import androidx.annotation.NonNull;

import com.belnofen.common.R;
import com.belnofen.common.common.main.model.item.SmallTitleItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

public class SmallTitleBinder extends BaseItemBinder<SmallTitleItem> {

    public SmallTitleBinder() {
        super(R.layout.item_home_small_title);
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull SmallTitleItem item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
