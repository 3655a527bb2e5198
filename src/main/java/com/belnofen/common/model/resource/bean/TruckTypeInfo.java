/*
 * Truck type entry whose id and name are set by the constructor.
 */
package com.belnofen.common.model.resource.bean;

public class TruckTypeInfo extends TypeAndLengthDad {

    public TruckTypeInfo(String id, String displayName) {
        setId(id);
        setDisplayName(displayName);
    }
}
