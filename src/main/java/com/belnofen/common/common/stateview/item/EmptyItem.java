/*
 * Holds the text and optional icon resource for an empty state, where an icon of -1 means none was
 * given.
 */
package com.belnofen.common.common.stateview.item;

public class EmptyItem  {

    private String emptyStr;
    /**
     * Stays -1 unless the two-argument constructor or setEmptyIcon supplies a resource.
     */
    private int emptyIcon = -1;

    public EmptyItem() {
    }

    public EmptyItem(String emptyStr) {
        this.emptyStr = emptyStr;
    }

    public EmptyItem(String emptyStr, int emptyIcon) {
        this.emptyStr = emptyStr;
        this.emptyIcon = emptyIcon;
    }

    public String getEmptyStr() {
        return emptyStr;
    }

    public void setEmptyStr(String emptyStr) {
        this.emptyStr = emptyStr;
    }

    public int getEmptyIcon() {
        return emptyIcon;
    }

    public void setEmptyIcon(int emptyIcon) {
        this.emptyIcon = emptyIcon;
    }
}
