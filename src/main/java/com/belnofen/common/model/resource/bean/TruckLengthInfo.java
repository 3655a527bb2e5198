/*
 * Truck length entry whose id and name are set by the constructor.
 */
package com.belnofen.common.model.resource.bean;

public class TruckLengthInfo extends TypeAndLengthDad {

    public TruckLengthInfo(String id, String displayName) {
        setId(id);
        setDisplayName(displayName);
    }
}
