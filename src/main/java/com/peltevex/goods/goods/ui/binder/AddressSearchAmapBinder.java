/*
 * Lists AMap POI search results. The title is the PoiItem's toString(), and the address line joins
 * province, city, district and snippet with no separator. A tap on the row hands the PoiItem to
 * the optional listener.
 */
package com.peltevex.goods.goods.ui.binder;

import com.amap.api.services.core.PoiItem;
import com.belnofen.common.view.multitytype.adapter.BaseItemBinder;
import com.belnofen.common.view.multitytype.adapter.BaseViewHolderMulti;
import com.peltevex.goods.R;

public class AddressSearchAmapBinder extends BaseItemBinder<PoiItem> {

    private OnItemListener listener;

    public AddressSearchAmapBinder(OnItemListener listener) {
        super(R.layout.item_address_amap_search);
        this.listener = listener;
    }

    @Override
    protected void bindView(BaseViewHolderMulti holder, PoiItem item) {
        holder.setText(R.id.tv_name, item.toString());
        holder.setText(R.id.tv_address, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        holder.getView(R.id.ll_address).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
    }

    /**
     * The one callback gets the raw PoiItem, so the caller reads whatever fields it needs from the
     * SDK object.
     */
    public interface OnItemListener {
        void onClick(PoiItem addressItem);
    }
}
