/*
 * Request payload with one version string, which stays null until setInno_version is called.
 */
package com.belnofen.common.common.system.mobel.param;

import com.belnofen.common.model.http.base.BaseParam;

public class UpdateVersionParam extends BaseParam {
    private String inno_version;

    public void setInno_version(String inno_version) {
        this.inno_version = inno_version;
    }
}
