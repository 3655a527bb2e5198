/*
 * Shows one saved address: name, phone, address and contact. Three taps are routed to the matching
 * OnAddressListener callback with the bound item: edit, delete, and the whole row. The listener
 * may be null, and each handler checks it at tap time, so the list still renders without
 * callbacks.
 */
package com.peltevex.goods.goods.ui.binder;

import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.AddressItem;

public class AddressBinder extends BaseItemBinder<AddressItem> {

    private OnAddressListener listener;

    public AddressBinder(OnAddressListener listener) {
        super(R.layout.item_address);
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, AddressItem item) {

        holder.setText(R.id.tv_name, item.getUser_name());
        holder.setText(R.id.tv_phone, item.getOwner_mobile());
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_contact, item.getSenderContacter());

        // Handlers are set again on every bind, so after a holder is recycled each lambda holds
        // the item bound to it now, not a stale one.
        holder.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEdit(item);
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(item);
            }
        });
        holder.getView(R.id.ll_address).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
    }

    /**
     * Callbacks receive the AddressItem itself rather than a position, so the caller acts on data
     * and must find the row itself if it needs one.
     */
    public interface OnAddressListener {
        void onEdit(AddressItem addressItem);

        void onDelete(AddressItem addressItem);

        void onClick(AddressItem addressItem);
    }
}
