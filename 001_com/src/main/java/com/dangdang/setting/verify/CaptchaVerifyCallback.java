/*
 * Receives the result of the image-captcha check that also sends the SMS. When the response is
 * valid it starts the controller's 60-second countdown.
 */
package com.dangdang.setting.verify;

import com.dangdang.loginplug.request.PicCheckSendSmsRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图形验证码验证结果
 */
public final class CaptchaVerifyCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VerifyCodeController controller;
    final PicCheckSendSmsRequest request;

    CaptchaVerifyCallback(VerifyCodeController controller, PicCheckSendSmsRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38367, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // On a failed check the timer stays idle and the button keeps its idle label, so the user
        // can request again.
        if (request.checkResponse()) {
            controller.timer.start();
        }
    }
}
