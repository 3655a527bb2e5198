/*
 * Serializable holder for a truck plate string, which can only be read here.
 */
package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

public class TruckInfo implements Serializable {
    private String truck_plate;


    public String getTruck_plate() {
        return truck_plate;
    }
}
