/*
 * Pairs an image path with a type code, so that whoever uploads the image can route the returned
 * key back to the right slot.
 */
package com.belnofen.common.common.user.model.bean;

import java.io.Serializable;

public class UploadBean implements Serializable {
    /**
     * In BaseAuthPresenter.realImg, a path starting with http counts as already uploaded and is
     * not sent again.
     */
    private String path;
    private String type;

    /**
     * type "1"/"2" ID card sides, "4".."7" company photos.
     */
    public UploadBean(String path, String type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
