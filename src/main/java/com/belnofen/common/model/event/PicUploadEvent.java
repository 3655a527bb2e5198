/*
 * Outcome of a picture upload: a URL and a success flag, both fixed when the event is built.
 */
package com.belnofen.common.model.event;

public class PicUploadEvent extends BaseEvent {
    private String url;
    private boolean success;

    public PicUploadEvent(String url, boolean success) {
        this.url = url;
        this.success = success;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }
}
