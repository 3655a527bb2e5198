/*
 * Request parameters for resubmitting document images: one image key per document image for the ID
 * card, driving licence, car licence, qualification and road transport papers, plus a begin and
 * end date. No constructor is declared, so every field starts null and a caller sets only what it
 * sends.
 */
package com.peltevex.goods.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class AuthExpiryGoodsParam extends BaseParam {

    /**
     * Each *_image_key here has a *_image_url field with the same prefix in
     * ResponSelectRecordGoodsBean, so adding a document means adding a field to both classes to
     * keep the pairs matching.
     */
    private String idCard_face_image_key;
    private String idCard_back_image_key;
    /**
     * The driving licence has a face key and a plain key as two separate images.
     */
    private String driving_licence_face_image_key;
    private String driving_licence_image_key;
    /**
     * The car licence takes three keys: face, plain and a second image, car_licence2.
     */
    private String car_licence_face_image_key;
    private String car_licence_image_key;
    private String car_licence2_image_key;
    /**
     * Qualification and road transport carry only a face key each.
     */
    private String qualification_face_image_key;
    private String road_transport_face_image_key;
    /**
     * Both dates are plain strings; no format and no order between dateBegin and dateEnd is
     * checked here.
     */
    private String dateBegin;
    private String dateEnd;

    /**
     * Accessors only store and return values, with no validation or trimming.
     */
    public String getIdCard_face_image_key() {
        return idCard_face_image_key;
    }

    public void setIdCard_face_image_key(String idCard_face_image_key) {
        this.idCard_face_image_key = idCard_face_image_key;
    }

    public String getIdCard_back_image_key() {
        return idCard_back_image_key;
    }

    public void setIdCard_back_image_key(String idCard_back_image_key) {
        this.idCard_back_image_key = idCard_back_image_key;
    }

    public String getDriving_licence_face_image_key() {
        return driving_licence_face_image_key;
    }

    public void setDriving_licence_face_image_key(String driving_licence_face_image_key) {
        this.driving_licence_face_image_key = driving_licence_face_image_key;
    }

    public String getDriving_licence_image_key() {
        return driving_licence_image_key;
    }

    public void setDriving_licence_image_key(String driving_licence_image_key) {
        this.driving_licence_image_key = driving_licence_image_key;
    }

    public String getCar_licence_face_image_key() {
        return car_licence_face_image_key;
    }

    public void setCar_licence_face_image_key(String car_licence_face_image_key) {
        this.car_licence_face_image_key = car_licence_face_image_key;
    }

    public String getCar_licence_image_key() {
        return car_licence_image_key;
    }

    public void setCar_licence_image_key(String car_licence_image_key) {
        this.car_licence_image_key = car_licence_image_key;
    }

    public String getCar_licence2_image_key() {
        return car_licence2_image_key;
    }

    public void setCar_licence2_image_key(String car_licence2_image_key) {
        this.car_licence2_image_key = car_licence2_image_key;
    }

    public String getQualification_face_image_key() {
        return qualification_face_image_key;
    }

    public void setQualification_face_image_key(String qualification_face_image_key) {
        this.qualification_face_image_key = qualification_face_image_key;
    }

    public String getRoad_transport_face_image_key() {
        return road_transport_face_image_key;
    }

    public void setRoad_transport_face_image_key(String road_transport_face_image_key) {
        this.road_transport_face_image_key = road_transport_face_image_key;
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
}
