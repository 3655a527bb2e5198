/*
 * Event carrying a single int index, fixed at construction.
 */
package com.belnofen.common.common.main.model.event;

import com.belnofen.common.model.event.BaseEvent;

public class IndexEvent extends BaseEvent {
    private int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
