/*
 * Event with seven string fields, each read back unchanged by its getter. The constructor fixes
 * four of them; address, sex and issue stay null until their setters run, so a receiver must
 * handle them being missing.
 */
package com.peltevex.goods.user.model.param;

import com.belnofen.common.model.event.BaseEvent;

/**
 * 身份证识别结果，用于填写认证表单
 */
public class GetGoodIdCardInfoEvent extends BaseEvent {
    private String name;
    private String idcard;
    private String start_date;
    private String end_date;
    private String address;
    private String sex;
    private String issue;

    public GetGoodIdCardInfoEvent(String name, String idcard, String start_date, String end_date) {
        this.name = name;
        this.idcard = idcard;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The three setters are the only way to fill the fields the constructor skips, and each may be
     * called any number of times.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }
}
