/*
 * View callback through which a presenter hands an AddressItem to the screen.
 */
package com.peltevex.goods.goods.ui.view;

import com.belnofen.common.view.base.IView;
import com.peltevex.goods.goods.model.item.AddressItem;

public interface AddAddressView extends IView {

    void setAddressItem(AddressItem item);
}
