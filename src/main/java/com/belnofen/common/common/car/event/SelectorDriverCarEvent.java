/*
 * SheetSelectorFragmentDialog posts one of these with a car's id and the text of its tapped row:
 * plate, then length and type.
 */
package com.belnofen.common.common.car.event;

import com.belnofen.common.model.event.BaseEvent;

public class SelectorDriverCarEvent extends BaseEvent {
    private String id;
    private String text;

    public SelectorDriverCarEvent(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
