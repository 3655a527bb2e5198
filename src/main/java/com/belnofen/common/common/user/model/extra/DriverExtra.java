/*
 * Extra carrying one int type, which is given at construction and can be changed through setType.
 */
package com.belnofen.common.common.user.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class DriverExtra extends BaseExtra {
    private int type;

    public DriverExtra(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
