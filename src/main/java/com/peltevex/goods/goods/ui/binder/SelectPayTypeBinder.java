/*
 * Binds one pay-type group as a titled row containing a four-column grid of OptionItem choices.
 * Each bind builds a new adapter and OptionBinder, and the shared click listener is handed to that
 * binder. The group named "税率" (tax rate) switches the option binder into tax mode.
 */
package com.peltevex.goods.goods.ui.binder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.SelectPayTypeItem;

public class SelectPayTypeBinder extends BaseItemBinder<SelectPayTypeItem> {
    private OnBinderItemClickListener<OptionItem> listener;

    public SelectPayTypeBinder(OnBinderItemClickListener<OptionItem> listener) {
        super(R.layout.item_type_length_list);
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, SelectPayTypeItem item) {
        holder.setText(R.id.tv_list_name, item.getTypeName());
        RecyclerView rvList = holder.getView(R.id.rv_list);
        // A span count of 4 lays out the options in rows of four, e.g. ten options fill rows of 4,
        // 4 and 2.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        MultiTypeAdapter mAdapter = new MultiTypeAdapter();
        OptionBinder optionBinder = new OptionBinder(listener);
        // Tax mode is chosen by an exact match on the group's display name, so only a group named
        // exactly "税率" gets it.
        optionBinder.setTax(item.getTypeName().equals("税率"));
        mAdapter.register(OptionItem.class, optionBinder);
        mAdapter.setItems(item.getDatas());
        rvList.setAdapter(mAdapter);
    }
}
