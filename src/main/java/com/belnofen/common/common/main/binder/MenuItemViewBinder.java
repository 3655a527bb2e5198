/*
 * Binds one home menu entry: its icon resource and name, with a tap on the whole row handing the
 * HomeMenuItem to the listener. MenuListViewBinder uses it for each cell of its grid.
 */
package com.belnofen.common.common.main.binder;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belnofen.common.R;
import com.belnofen.common.common.main.model.item.HomeMenuItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

public class MenuItemViewBinder extends BaseItemBinder<HomeMenuItem> {

    private final MenuClickListener listener;

    public MenuItemViewBinder(MenuClickListener listener) {
        super(R.layout.item_home_menu);
        this.listener = listener;
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull HomeMenuItem item) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(item.getIcon());
        holder.setText(R.id.tv_name, item.getName());
        // The listener receives the whole item, routePath included, not just its position.
        holder.itemView.setOnClickListener(v -> listener.menuClick(item));
    }

    public interface MenuClickListener {
        void menuClick(HomeMenuItem bean);
    }
}
