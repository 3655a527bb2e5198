/*
 * Binds the three state rows into one layout, choosing text, icon and click by the item's class.
 * An EmptyItem or ErrorItem gets its own icon and text, with string-resource fallbacks, and a
 * click that calls the Host. Any other item gets the load-end text with no icon and no click.
 * Clickable rows are given a minimum height of 200dp and others none, so the empty and error rows
 * take space while the end row stays compact.
 */
package com.belnofen.common.view.pagestate.listpage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belnofen.common.R;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.common.stateview.item.ErrorItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.belnofen.common.view.pagestate.refreshlayout.utils.DensityUtil;

/**
 * Row for EmptyItem, ErrorItem and LoadEndItem. Clicking an empty or error row calls the page's
 * onEmptyClick / onErrorClick.
 */
class StateItemBinder extends BaseItemBinder<Object> {
    private final ListPage.Host host;

    StateItemBinder(ListPage.Host host) {
        super(R.layout.fwbase_item_state);
        this.host = host;
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull Object item) {
        // -1 marks that no icon is shown. The end row keeps it, and an empty or error item whose
        // getter returns -1 also shows no icon.
        int icon = -1;
        String text;
        View.OnClickListener click = null;
        if (item instanceof EmptyItem) {
            icon = ((EmptyItem) item).getEmptyIcon();
            text = ((EmptyItem) item).getEmptyStr();
            if (text == null) {
                // A null empty text uses the default; an empty string is shown as it is.
                text = mContext.getString(R.string.fwbase_empty);
            }
            click = v -> host.onEmptyClick();
        } else if (item instanceof ErrorItem) {
            icon = ((ErrorItem) item).getErrorRes();
            text = ((ErrorItem) item).getErrorStr();
            // Error text that is empty or is the literal string "null" falls back to the default
            // error text.
            if (TextUtils.isEmpty(text) || "null".equals(text)) {
                text = mContext.getString(R.string.fwbase_error);
            }
            click = v -> host.onErrorClick();
        } else {
            text = mContext.getString(R.string.fwbase_load_end);
        }
        holder.setText(R.id.fwbase_state_text, text);
        ImageView ivIcon = holder.getView(R.id.fwbase_state_icon);
        ivIcon.setVisibility(icon == -1 ? View.GONE : View.VISIBLE);
        if (icon != -1) {
            ivIcon.setImageResource(icon);
        }
        // The listener, clickability and height are set on every bind, including null and 0,
        // because a recycled holder keeps the settings of the row it showed before.
        holder.itemView.setOnClickListener(click);
        holder.itemView.setClickable(click != null);
        holder.itemView.setMinimumHeight(click == null ? 0 : DensityUtil.dp2px(mContext, 200));
    }
}
