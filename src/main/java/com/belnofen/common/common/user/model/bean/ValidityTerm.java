/*
 * Serializable holder of an int audit status and a message, both read-only; the status is 0 until
 * the response fills it.
 */
package com.belnofen.common.common.user.model.bean;

import java.io.Serializable;

public class ValidityTerm implements Serializable {
    private int auditStatus;
    private String msg;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getMsg() {
        return msg;
    }
}
