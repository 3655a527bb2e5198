package com.belnofen.common.model.event;

/**
 * A picture picked by the user, by local path.
 */
public class PicEvent extends BaseEvent {
    private String path;

    public PicEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
