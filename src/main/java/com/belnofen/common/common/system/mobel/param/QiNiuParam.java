/*
 * Request payload with a single type string, set in the constructor and replaceable through
 * setType.
 */
package com.belnofen.common.common.system.mobel.param;

import com.belnofen.common.model.http.base.BaseParam;

public class QiNiuParam extends BaseParam {
    private String type;

    public QiNiuParam(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
