/*
 * Carries the path or url of the image to preview and the bounds of the view it came from.
 */
package com.belnofen.common.manager.imagepreview;

import android.graphics.Rect;

public class ImagePreviewInfo {
    private Rect bounds;
    private String path;

    /**
     * The source view's on-screen rect.
     */
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
