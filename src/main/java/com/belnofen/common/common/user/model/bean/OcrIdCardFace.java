/*
 * Serializable name and number pair. Unlike OcrIdCardBack, both fields have setters, so a caller
 * can correct the values after they arrive.
 */
package com.belnofen.common.common.user.model.bean;

import java.io.Serializable;

public class OcrIdCardFace implements Serializable {
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
