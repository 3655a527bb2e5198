package com.belnofen.common.model.event;

/**
 * 1 = start track mode, 2 = stop it and go back to single-point location.
 */
public class TrackEvent extends BaseEvent {
    private int type;

    public TrackEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
