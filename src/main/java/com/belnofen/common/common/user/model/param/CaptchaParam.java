/*
 * Request parameter carrying only the captcha string, fixed at construction and with no accessors.
 */
package com.belnofen.common.common.user.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class CaptchaParam extends BaseParam {
    private String captcha;

    public CaptchaParam(String captcha) {
        this.captcha = captcha;
    }
}
