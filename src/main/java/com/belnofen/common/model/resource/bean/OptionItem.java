/*
 * A selectable picker entry with code, name, value, free text and a check flag. Because it extends
 * BaseItem, it can be placed in the multitype adapter lists.
 */
package com.belnofen.common.model.resource.bean;

import com.belnofen.common.common.goods.model.bean.TaxBean;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * One choice of a picker: a code, a display name, a value and a free "other" text (a date, or
 * "tax" for tax items, whose value is the tax rate).
 */
public class OptionItem extends BaseItem {
    private String code;
    private String name;
    /**
     * Set only by the four-argument constructor. It has no getter and is read only through getTax.
     */
    private String value;
    private String other;
    /**
     * Selection state, false unless a constructor or setCheck sets it.
     */
    private boolean check;

    public OptionItem() {
    }

    public OptionItem(String name) {
        this.name = name;
    }

    public OptionItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public OptionItem(String code, String name, boolean check) {
        this.code = code;
        this.name = name;
        this.check = check;
    }

    public OptionItem(String code, String name, String value, String other) {
        this.code = code;
        this.name = name;
        this.value = value;
        this.other = other;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Builds a new TaxBean from code, name and value on each call. Changes to the returned bean
     * are therefore not written back into this item.
     */
    public TaxBean getTax() {
        return new TaxBean(code, name, value);
    }
}
