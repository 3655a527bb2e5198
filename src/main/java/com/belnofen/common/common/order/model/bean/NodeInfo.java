package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

/**
 * Pick-up or unloading record of a sub-waybill.
 */
public class NodeInfo implements Serializable {
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }
}
