/*
 * Serializable holder for a banner's image URL, redirect URL and title. Nothing here sets the
 * fields, so they stay null unless filled reflectively.
 */
package com.belnofen.common.model.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String img_url;
    private String redirect_url;
    private String web_title;

    public String getImg_url() {
        return img_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getWeb_title() {
        return web_title;
    }
}
