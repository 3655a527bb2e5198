/*
 * Binds a DialogListItem's text into one row and passes row taps to the listener given at
 * construction.
 */
package com.belnofen.common.view.dialog.binder;

import androidx.annotation.NonNull;

import com.belnofen.common.R;
import com.belnofen.common.view.dialog.item.DialogListItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;

/**
 * One text row of BottomListDialog.
 */
public class DialogListBinder extends BaseItemBinder<DialogListItem> {

    private ItemClickListener listener;

    /**
     * The listener must not be null, since each tap calls it without a check.
     */
    public DialogListBinder(ItemClickListener listener) {
        super(R.layout.fw_item_dialog_list);
        this.listener = listener;
    }

    @Override
    protected void bindView(@NonNull BaseViewHolderMulti holder, @NonNull DialogListItem item) {
        holder.setText(R.id.fw_tv_item, item.getText());
        // The position is read at tap time, so it follows moves; it is RecyclerView.NO_POSITION if
        // the row has left the adapter.
        holder.itemView.setOnClickListener(v -> listener.onClick(item, holder.getAdapterPosition()));
    }

    public interface ItemClickListener {
        void onClick(DialogListItem item, int position);
    }
}
