package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

/**
 * Cancel/close state of an order: 1 cancelled awaiting car owner, 2 cancelled, 3 closed awaiting car owner, 4 closed.
 */
public class CloseStatusInfo implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
