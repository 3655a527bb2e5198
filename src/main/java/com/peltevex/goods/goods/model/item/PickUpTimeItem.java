/*
 * Marks pick-up time choices as their own OptionItem type, adding nothing.
 */
package com.peltevex.goods.goods.model.item;

import com.belnofen.common.model.resource.bean.OptionItem;

public class PickUpTimeItem extends OptionItem {

}
