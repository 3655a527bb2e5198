/*
 * Binds a MessageItem into the item_message layout: its title, content, time and an unread dot.
 */
package com.belnofen.common.common.message.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.belnofen.common.R;
import com.belnofen.common.common.message.model.MessageItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

/**
 * Message row; the dot marks a message that was unread when the list was fetched.
 */
public class MessageBinder extends BaseItemBinder<MessageItem> {

    public MessageBinder() {
        // Each row is inflated from item_message, which must contain the four ids set in bindView.
        super(R.layout.item_message);
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull MessageItem item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreate_time());
        // Rows are recycled, so the dot's visibility is set on every bind. Comparing from the "0"
        // constant means a null read_status hides the dot instead of throwing. GONE also removes
        // the dot from the layout.
        holder.getView(R.id.iv_dot).setVisibility("0".equals(item.getRead_status()) ? View.VISIBLE : View.GONE);
    }
}
