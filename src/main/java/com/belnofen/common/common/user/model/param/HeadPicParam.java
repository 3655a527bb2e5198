/*
 * Request parameter carrying the address of a head picture; it is set at construction and can be
 * replaced through its setter.
 */
package com.belnofen.common.common.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class HeadPicParam extends BaseParam {
    private String icon_head_url;

    public HeadPicParam(String icon_head_url) {
        this.icon_head_url = icon_head_url;
    }

    public String getIcon_head_url() {
        return icon_head_url;
    }

    public void setIcon_head_url(String icon_head_url) {
        this.icon_head_url = icon_head_url;
    }
}
