/*
 * Shared state of truck type and length entries: an id, a display name and a selection flag a
 * picker can toggle.
 */
package com.belnofen.common.model.resource.bean;

import java.io.Serializable;

/**
 * Common parent of truck type and truck length entries.
 */
public class TypeAndLengthDad implements Serializable {
    private String id;
    private String displayName;
    /**
     * Starts false; the subclass constructors never set it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
