/*
 * One remark on an order, either text or an image, chosen by its type when it is constructed.
 */
package com.belnofen.common.common.order.model.bean;

import java.io.Serializable;

public class RemarkBean implements Serializable {
    private String remark_type;
    private String remark;
    private String remark_img_url;
    private String remark_img_key;

    /**
     * remark_type "0" carries text, "1" an image (the local path, or the key once uploaded).
     */
    public RemarkBean(String remark_type, String value) {
        this.remark_type = remark_type;
        // Comparing from the constant means a null type falls through to text. For type "1", the
        // value goes into both the url and the key fields.
        if ("1".equals(remark_type)) {
            remark_img_url = value;
            remark_img_key = value;
        } else {
            // Any type other than "1" stores the value as text and leaves both image fields null.
            remark = value;
        }
    }


    public String getRemark_type() {
        return remark_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark_img_url() {
        return remark_img_url;
    }

    public String getRemark_img_key() {
        return remark_img_key;
    }
}
