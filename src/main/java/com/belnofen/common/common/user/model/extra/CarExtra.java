/*
 * Extra passed along with a car: each constructor sets only one of the two values, so it carries
 * either a CarItem with type 0 or a type with a null item.
 */
package com.belnofen.common.common.user.model.extra;

import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.model.extra.BaseExtra;

public class CarExtra extends BaseExtra {
    private CarItem item;
    private int type;

    public CarExtra(CarItem item) {
        this.item = item;
    }

    public CarExtra(int type) {
        this.type = type;
    }

    public CarItem getItem() {
        return item;
    }

    public void setItem(CarItem item) {
        this.item = item;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
