package com.belnofen.common.model.resource.event;

import com.belnofen.common.model.resource.bean.AreaInfo;

/**
 * Posted on the bus when an area is picked from the city selector.
 */
public class AreaSelectedData {
    private AreaInfo areaInfo;

    public AreaSelectedData(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }
}
