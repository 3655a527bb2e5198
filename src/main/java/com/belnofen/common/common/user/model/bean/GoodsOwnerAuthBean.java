/*
 * Shipper certification payload. It holds company details, an address code and detailed address,
 * coordinates, a commit type, four document images each kept as a key and a URL, and an
 * UploadGpsParam fix. Form fields and image keys have setters. The image URLs, user_owner_atatus
 * and user_auth_remark only have getters, so they keep whatever the object was filled with.
 * Populating a new instance for sending therefore leaves them null.
 */
package com.belnofen.common.common.user.model.bean;

import com.belnofen.common.common.system.mobel.param.UploadGpsParam;
import com.belnofen.common.model.http.base.BaseParam;

public class GoodsOwnerAuthBean extends BaseParam {
    private String company_name;
    private String revenue_no;
    private String company_address_code;
    private String company_detailed_address;
    /**
     * These coordinate strings are separate from gps_info, which carries its own. Setting one pair
     * never changes the other.
     */
    private String latitude;
    private String longitude;
    /**
     * Free string with no values checked here, so whatever the caller sets is sent.
     */
    private String commit_type;
    /**
     * Read-only, together with user_auth_remark below. Neither can be set from a caller of this
     * class.
     */
    private String user_owner_atatus;
    private String user_auth_remark;
    /**
     * Each document image is kept as a key with a setter and a URL with only a getter. Callers set
     * the key, and the URL is only read.
     */
    private String shipper_business_img_key;
    private String shipper_business_img_url;
    private String shipper_certificate_img_key;
    private String shipper_certificate_img_url;
    private String shipper_card_img_key;
    private String shipper_card_img_url;
    private String shipper_title_img_key;
    private String shipper_title_img_url;
    /**
     * setGps_info stores the caller's object itself. Later changes to that UploadGpsParam show up
     * here too, and getGps_info returns the same reference.
     */
    private UploadGpsParam gps_info;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getRevenue_no() {
        return revenue_no;
    }

    public void setRevenue_no(String revenue_no) {
        this.revenue_no = revenue_no;
    }

    public String getCompany_address_code() {
        return company_address_code;
    }

    public void setCompany_address_code(String company_address_code) {
        this.company_address_code = company_address_code;
    }

    public String getCompany_detailed_address() {
        return company_detailed_address;
    }

    public void setCompany_detailed_address(String company_detailed_address) {
        this.company_detailed_address = company_detailed_address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCommit_type() {
        return commit_type;
    }

    public void setCommit_type(String commit_type) {
        this.commit_type = commit_type;
    }

    public String getUser_owner_atatus() {
        return user_owner_atatus;
    }

    public String getUser_auth_remark() {
        return user_auth_remark;
    }

    public String getShipper_business_img_key() {
        return shipper_business_img_key;
    }

    public void setShipper_business_img_key(String shipper_business_img_key) {
        this.shipper_business_img_key = shipper_business_img_key;
    }

    public String getShipper_business_img_url() {
        return shipper_business_img_url;
    }

    public String getShipper_certificate_img_key() {
        return shipper_certificate_img_key;
    }

    public void setShipper_certificate_img_key(String shipper_certificate_img_key) {
        this.shipper_certificate_img_key = shipper_certificate_img_key;
    }

    public String getShipper_certificate_img_url() {
        return shipper_certificate_img_url;
    }

    public String getShipper_card_img_key() {
        return shipper_card_img_key;
    }

    public void setShipper_card_img_key(String shipper_card_img_key) {
        this.shipper_card_img_key = shipper_card_img_key;
    }

    public String getShipper_card_img_url() {
        return shipper_card_img_url;
    }

    public String getShipper_title_img_key() {
        return shipper_title_img_key;
    }

    public void setShipper_title_img_key(String shipper_title_img_key) {
        this.shipper_title_img_key = shipper_title_img_key;
    }

    public String getShipper_title_img_url() {
        return shipper_title_img_url;
    }

    public UploadGpsParam getGps_info() {
        return gps_info;
    }

    public void setGps_info(UploadGpsParam gps_info) {
        this.gps_info = gps_info;
    }
}
