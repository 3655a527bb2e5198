/*
 * Declares no members, so it differs from BaseItem only by type.
 */
package com.peltevex.goods.user.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class InvoiceDetailItem extends BaseItem {
}
