/*
 * An empty BaseItem subclass with no fields or methods of its own.
 */
package com.peltevex.goods.user.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class OwnDriverItem extends BaseItem {
}
