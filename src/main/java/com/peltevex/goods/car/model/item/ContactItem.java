/*
 * Immutable row: both values are set only in the constructor. ContactModel passes the number with
 * spaces and dashes already removed.
 */
package com.peltevex.goods.car.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * One phone-book entry: a name and a number.
 */
public class ContactItem extends BaseItem {
    private String name;
    private String mobile;

    public ContactItem(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
