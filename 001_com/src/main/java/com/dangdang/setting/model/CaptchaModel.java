/*
 * Carries an image-captcha response: the image URL to show and the key that ties a typed answer to
 * that captcha.
 */
package com.dangdang.setting.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 图片验证码响应
 *
 */

public class CaptchaModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String captchaUrl;//图片地址
    private String captchaKey;//图片识别key

    public String getCaptchaUrl() {
        return captchaUrl;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public void setCaptchaUrl(String captchaUrl) {
        this.captchaUrl = captchaUrl;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }


}
