/*
 * Wraps a TypeAndLengthDad with an int tag telling what the pick is; callers here use 1 for a
 * truck type, 2 for a length and 3 for the whole/part-load pick.
 */
package com.belnofen.common.common.car.item;

import com.belnofen.common.model.resource.bean.TypeAndLengthDad;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class TypeAndLengthItem extends BaseItem {
    private TypeAndLengthDad typeAndLengthDad;
    /**
     * Stays 0 until setType runs. The wrapped object must not be null, since toString and
     * TypeAndLengthExtra's id and display methods dereference it.
     */
    private int type;

    /**
     * Takes a truck type or length info (both extend TypeAndLengthDad) or the whole/part-load pick.
     */
    public TypeAndLengthItem(TypeAndLengthDad typeAndLengthDad) {
        this.typeAndLengthDad = typeAndLengthDad;
    }

    public TypeAndLengthDad getTypeAndLengthDad() {
        return typeAndLengthDad;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TypeAndLengthItem{type=" + type + ", id=" + typeAndLengthDad.getId() + ", name=" + typeAndLengthDad.getDisplayName() + "}";
    }
}
