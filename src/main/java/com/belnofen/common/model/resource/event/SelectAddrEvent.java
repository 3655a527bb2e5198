package com.belnofen.common.model.resource.event;

import com.belnofen.common.model.resource.bean.AreaInfo;

/**
 * Posted when an address is picked on the map: the area and the detailed address.
 */
public class SelectAddrEvent {
    private AreaInfo areaInfo;
    private String addr;

    public SelectAddrEvent(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
