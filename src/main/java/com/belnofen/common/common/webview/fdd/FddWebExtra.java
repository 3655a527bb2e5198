package com.belnofen.common.common.webview.fdd;

import com.belnofen.common.common.webview.WebExtra;

public class FddWebExtra extends WebExtra {
    private boolean auth;
    private boolean show;

    /**
     * auth: real-name verification page instead of a contract; show: view only.
     */
    public FddWebExtra(String title, String url) {
        super(title, url);
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
