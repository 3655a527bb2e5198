/*
 * Binds a contact to a row showing name and mobile, and reports taps on the add view to an
 * OnBinderItemClickListener with the tapped view, the adapter position and the contact.
 */
package com.peltevex.goods.car.ui.binder;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.item.ContactItem;

public class ContactBinder extends BaseItemBinder<ContactItem> {

    private OnBinderItemClickListener<ContactItem> listener;

    public ContactBinder(OnBinderItemClickListener<ContactItem> listener) {
        super(R.layout.item_contact);
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, ContactItem data) {
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_phone, data.getMobile());
        holder.getView(R.id.tv_add)
                .setOnClickListener(v -> {
                    // The position is read from the holder at tap time, so it reflects the row's
                    // current place in the adapter.
                    listener.onItemClick(v, holder.getAdapterPosition(), data);
                });
    }
}
