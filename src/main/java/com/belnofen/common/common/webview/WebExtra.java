/*
 * Extra that carries a page title and url for a web view screen. The title can be changed later;
 * the url is fixed when the object is built.
 */
package com.belnofen.common.common.webview;

import com.belnofen.common.model.extra.BaseExtra;

public class WebExtra extends BaseExtra {
    private String title;
    private String url;

    public WebExtra(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }
}
