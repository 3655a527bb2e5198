/*
 * Data for one BottomBarView tab: its label plus the drawable resource ids drawn above the label
 * in the unselected and selected states.
 */
package com.belnofen.common.view.bottombar;

import androidx.annotation.DrawableRes;

public class BottomBarBean {

    private String text;
    /**
     * An id of 0 draws no icon.
     */
    private int defaultIcon;
    private int defaultSelectIcon;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(@DrawableRes int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public int getDefaultSelectIcon() {
        return defaultSelectIcon;
    }

    public void setDefaultSelectIcon(@DrawableRes int defaultSelectIcon) {
        this.defaultSelectIcon = defaultSelectIcon;
    }
}
