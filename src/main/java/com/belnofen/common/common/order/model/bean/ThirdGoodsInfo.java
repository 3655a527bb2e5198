/*
 * Serializable holder for one sub-waybill's cargo: a cargo type and a quantity, both kept as plain
 * strings with getters and setters.
 */
package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

/**
 * Cargo of a sub-waybill from the third-party system.
 */
public class ThirdGoodsInfo implements Serializable {
    private String cargo_type;
    /**
     * The quantity is stored as text exactly as it arrives, so callers must parse it before doing
     * any arithmetic.
     */
    private String quantity;

    public String getCargo_type() {
        return cargo_type;
    }

    public void setCargo_type(String cargo_type) {
        this.cargo_type = cargo_type;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
