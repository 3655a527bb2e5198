/*
 * Response for a record query on owner documents: an ID card ValidityTerm, two boolean validity
 * flags, one image URL per document image and a begin and end date. Its URL fields pair by prefix
 * with the image keys in AuthExpiryGoodsParam, one for each document image.
 * SelectRecordInfoGoodsEvent wraps an instance to carry it.
 */
package com.peltevex.goods.user.model.param;

import com.belnofen.common.common.user.model.bean.ValidityTerm;
import com.belnofen.common.model.http.base.BaseResponse;

public class ResponSelectRecordGoodsBean extends BaseResponse {

    /**
     * An object reference, null until set, unlike the two boolean terms below.
     */
    private ValidityTerm idCardValidityTerm; //身份证信息
    /**
     * A boolean, so it carries no dates; it reads false until set.
     */
    private boolean roadValidityTerm; //道路经营许可证
    /**
     * Also boolean and false by default; its accessors sit at the end of the class.
     */
    private boolean carLicenseValidityTerm; //营运证有效期


    /**
     * URL fields cover the same documents as the keys in AuthExpiryGoodsParam, including the
     * second car licence image car_licence2.
     */
    private String idCard_face_image_url;
    private String idCard_back_image_url;
    private String driving_licence_face_image_url;
    private String driving_licence_image_url;
    private String car_licence_face_image_url;
    private String car_licence_image_url;
    private String car_licence2_image_url;
    private String qualification_face_image_url;
    private String road_transport_face_image_url;
    /**
     * Separate from idCardValidityTerm; nothing here ties these strings to that object or checks
     * their format.
     */
    private String dateBegin;
    private String dateEnd;

    public ValidityTerm getIdCardValidityTerm() {
        return idCardValidityTerm;
    }

    public void setIdCardValidityTerm(ValidityTerm idCardValidityTerm) {
        this.idCardValidityTerm = idCardValidityTerm;
    }

    /**
     * Named with the is prefix for a boolean, so under JavaBeans rules its property is
     * roadValidityTerm.
     */
    public boolean isRoadValidityTerm() {
        return roadValidityTerm;
    }

    public void setRoadValidityTerm(boolean roadValidityTerm) {
        this.roadValidityTerm = roadValidityTerm;
    }

    public String getIdCard_face_image_url() {
        return idCard_face_image_url;
    }

    public void setIdCard_face_image_url(String idCard_face_image_url) {
        this.idCard_face_image_url = idCard_face_image_url;
    }

    public String getIdCard_back_image_url() {
        return idCard_back_image_url;
    }

    public void setIdCard_back_image_url(String idCard_back_image_url) {
        this.idCard_back_image_url = idCard_back_image_url;
    }

    public String getDriving_licence_face_image_url() {
        return driving_licence_face_image_url;
    }

    public void setDriving_licence_face_image_url(String driving_licence_face_image_url) {
        this.driving_licence_face_image_url = driving_licence_face_image_url;
    }

    public String getDriving_licence_image_url() {
        return driving_licence_image_url;
    }

    public void setDriving_licence_image_url(String driving_licence_image_url) {
        this.driving_licence_image_url = driving_licence_image_url;
    }

    /**
     * Qualification accessors come before the car licence ones here, unlike the field order; the
     * order has no effect on behaviour.
     */
    public String getQualification_face_image_url() {
        return qualification_face_image_url;
    }

    public void setQualification_face_image_url(String qualification_face_image_url) {
        this.qualification_face_image_url = qualification_face_image_url;
    }

    public String getCar_licence_face_image_url() {
        return car_licence_face_image_url;
    }

    public void setCar_licence_face_image_url(String car_licence_face_image_url) {
        this.car_licence_face_image_url = car_licence_face_image_url;
    }

    public String getCar_licence_image_url() {
        return car_licence_image_url;
    }

    public void setCar_licence_image_url(String car_licence_image_url) {
        this.car_licence_image_url = car_licence_image_url;
    }

    public String getCar_licence2_image_url() {
        return car_licence2_image_url;
    }

    public void setCar_licence2_image_url(String car_licence2_image_url) {
        this.car_licence2_image_url = car_licence2_image_url;
    }

    public String getRoad_transport_face_image_url() {
        return road_transport_face_image_url;
    }

    public void setRoad_transport_face_image_url(String road_transport_face_image_url) {
        this.road_transport_face_image_url = road_transport_face_image_url;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    /**
     * Paired with isRoadValidityTerm; both flags stay false unless set, so an unset response reads
     * as both terms false.
     */
    public boolean isCarLicenseValidityTerm() {
        return carLicenseValidityTerm;
    }

    public void setCarLicenseValidityTerm(boolean carLicenseValidityTerm) {
        this.carLicenseValidityTerm = carLicenseValidityTerm;
    }
}
