/*
 * Serializable holder of ID card fields as plain strings, with no format checks. Dates keep
 * whatever text they were given, so any date comparison needs parsing first. Name, number, begin
 * and end dates, and sex can be set; idCardAddress and idCardIssue only have getters, so they keep
 * whatever the object was filled with.
 */
package com.belnofen.common.common.user.model.bean;

import java.io.Serializable;

/**
 * ID card as read by OCR for a PersonBean.
 */
public class IdCard implements Serializable {
    private String name;
    private String num;
    private String beginDate;
    private String endDate;
    private String sex;
    private String idCardAddress;
    private String idCardIssue;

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

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public String getIdCardIssue() {
        return idCardIssue;
    }
}
