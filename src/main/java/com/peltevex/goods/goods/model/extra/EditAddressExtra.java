/*
 * Page extra carrying one AreaInfo. The getter returns that same object, and setAreaInfo can
 * replace it after construction.
 */
package com.peltevex.goods.goods.model.extra;

import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.AreaInfo;

/**
 * 地图选点: 当前地区
 */
public class EditAddressExtra extends BaseExtra {

    private AreaInfo areaInfo;

    public EditAddressExtra(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }
}
