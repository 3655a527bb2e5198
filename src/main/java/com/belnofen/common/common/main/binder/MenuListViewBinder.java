/*
 * Binds a row whose root view is a RecyclerView and lays out all entries of a HomeMenuListItem
 * across one grid line, using the entry count as the span count. Each bind builds a fresh
 * MultiTypeAdapter holding a MenuItemViewBinder that shares this binder's click listener.
 */
package com.belnofen.common.common.main.binder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.R;
import com.belnofen.common.common.main.model.item.HomeMenuItem;
import com.belnofen.common.common.main.model.item.HomeMenuListItem;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

/**
 * Menu row: the menu entries side by side in one grid line.
 */
public class MenuListViewBinder extends BaseItemBinder<HomeMenuListItem> {

    private final MenuItemViewBinder.MenuClickListener listener;

    public MenuListViewBinder(MenuItemViewBinder.MenuClickListener listener) {
        super(R.layout.item_home_menu_list);
        this.listener = listener;
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull HomeMenuListItem item) {
        // The layout's root must be a RecyclerView, or this cast fails.
        RecyclerView rv = (RecyclerView) holder.itemView;
        // GridLayoutManager rejects a span count below 1, so Math.max keeps it at least 1; e.g. 4
        // entries give 4 columns, and an empty list gives 1.
        rv.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, item.getList().size())));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(HomeMenuItem.class, new MenuItemViewBinder(listener));
        adapter.setItems(item.getList());
        rv.setAdapter(adapter);
    }
}
