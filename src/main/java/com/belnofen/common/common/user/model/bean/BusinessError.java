/*
 * Serializable holder for one business message string, with no setter.
 */
package com.belnofen.common.common.user.model.bean;

import java.io.Serializable;

public class BusinessError implements Serializable {
    private String business_msg;

    public String getBusiness_msg() {
        return business_msg;
    }
}
