/*
 * Personal verification payload. It mixes values a caller fills in (name, ID number, validity
 * dates, image keys, head URL, face token, sex, address, issue, gps_info) with values that only
 * have getters (status, status remark, both ID image URLs, the validity-term flag and idCard). The
 * getter-only values keep whatever the object was filled with and stay at their defaults on a
 * fresh instance. The face token, sex, address and issue can be written but not read back through
 * this class.
 */
package com.belnofen.common.common.user.model.bean;

import com.belnofen.common.common.system.mobel.param.UploadGpsParam;
import com.belnofen.common.model.http.base.BaseParam;

public class PersonBean extends BaseParam {
    private String name;
    private String idcard_no;
    private String user_status;
    private String user_status_remark;
    private String ocrSign;
    /**
     * startDate and endDate are kept apart from idCard's beginDate and endDate, so updating one
     * pair leaves the other unchanged.
     */
    private String startDate;
    private String endDate;
    private String image_icon_head_url;
    private String image_idcard_fort_key;
    private String image_idcard_fort_url;
    private String image_idcard_oppsite_url;
    private String image_idcard_oppsite_key;
    /**
     * sex and address are separate from the nested idCard's own sex and address, and setting one
     * does not update the other.
     */
    private String sex;
    private String address;
    private String issue;
    private String faceidToken;
    /**
     * Defaults to false and has no setter, so it is true only when the object is filled some other
     * way.
     */
    private boolean idCardValidityTerm;
    /**
     * setGps_info keeps the caller's UploadGpsParam by reference, so later edits to it change this
     * bean too.
     */
    private UploadGpsParam gps_info;
    /**
     * Has no setter, so getIdCard returns null unless the object was filled some other way.
     */
    private IdCard idCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getUser_status_remark() {
        return user_status_remark;
    }

    public String getOcrSign() {
        return ocrSign;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getImage_icon_head_url() {
        return image_icon_head_url;
    }

    public String getImage_idcard_fort_key() {
        return image_idcard_fort_key;
    }

    public void setImage_idcard_fort_key(String image_idcard_fort_key) {
        this.image_idcard_fort_key = image_idcard_fort_key;
    }

    public String getImage_idcard_fort_url() {
        return image_idcard_fort_url;
    }

    public String getImage_idcard_oppsite_url() {
        return image_idcard_oppsite_url;
    }

    /**
     * The token is stored for the request only. No getter exists to read it back here.
     */
    public void setFaceidToken(String faceidToken) {
        this.faceidToken = faceidToken;
    }

    public boolean isIdCardValidityTerm() {
        return idCardValidityTerm;
    }

    public UploadGpsParam getGps_info() {
        return gps_info;
    }

    public void setGps_info(UploadGpsParam gps_info) {
        this.gps_info = gps_info;
    }

    public IdCard getIdCard() {
        return idCard;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public void setOcrSign(String ocrSign) {
        this.ocrSign = ocrSign;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setImage_icon_head_url(String image_icon_head_url) {
        this.image_icon_head_url = image_icon_head_url;
    }

    public String getImage_idcard_oppsite_key() {
        return image_idcard_oppsite_key;
    }

    public void setImage_idcard_oppsite_key(String image_idcard_oppsite_key) {
        this.image_idcard_oppsite_key = image_idcard_oppsite_key;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }
}
