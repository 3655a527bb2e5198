package com.belnofen.common.common.user.model.bean;

import java.io.Serializable;

/**
 * Result of a compliance check; code "2" asks the user to confirm.
 */
public class RuleCheckData implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
