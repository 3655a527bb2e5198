/*
 * Response bean carrying the face-side and back-side results of an ID card read, each exposed
 * through its own getter and null when the response leaves it out.
 */
package com.belnofen.common.common.user.model.bean;

import com.belnofen.common.model.http.base.BaseResponse;

public class ResponOcrIdCardBean extends BaseResponse {
    private OcrIdCardFace ocrIdCardFace;
    private OcrIdCardBack ocrIdCardBack;

    public OcrIdCardFace getOcrIdCardFace() {
        return ocrIdCardFace;
    }

    public OcrIdCardBack getOcrIdCardBack() {
        return ocrIdCardBack;
    }
}
