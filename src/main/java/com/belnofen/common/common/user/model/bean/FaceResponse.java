/*
 * Face-check setup response holding a code and message plus eight session strings: a token, the
 * app, order, face and user ids, a sign, a nonce and a licence key. Only code and userId have
 * setters, so a caller can overwrite them after the response arrives. Every other value is
 * read-only and keeps what the object was filled with.
 */
package com.belnofen.common.common.user.model.bean;

import com.belnofen.common.model.http.base.BaseResponse;

public class FaceResponse extends BaseResponse {
    private String code;
    private String msg;
    private String token;
    private String appId;
    private String orderNo;
    private String sign;
    private String faceId;
    private String nonce;
    private String userId;
    private String keyLicence;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getAppId() {
        return appId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKeyLicence() {
        return keyLicence;
    }
}
