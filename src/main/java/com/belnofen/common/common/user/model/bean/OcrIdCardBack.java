/*
 * Serializable pair of start and end date strings, both read-only with no setters.
 */
package com.belnofen.common.common.user.model.bean;

import java.io.Serializable;

public class OcrIdCardBack implements Serializable {
    private String start_date;
    private String end_date;

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
