/*
 * Handles the response of the mobile-check request that asks for an SMS code. It either starts the
 * countdown, hands a captcha to the listener, or asks the listener to open captcha verification.
 */
package com.dangdang.setting.verify;

import com.dangdang.loginplug.request.MobileCheckRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 手机验证码获取结果回调
 */
public final class PhoneVerifyCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VerifyCodeController controller;
    final MobileCheckRequest request;

    PhoneVerifyCallback(VerifyCodeController controller, MobileCheckRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38366, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (request.checkResponse()) {//请求正常
            // If needShowPic is set, the captcha key and image URL go to the listener instead of
            // the timer starting; with no listener set, nothing visible happens.
            if (!request.needShowPic) {//不需要图片验证码
                controller.timer.start();
            } else {
                if (controller.listener != null) {
                    controller.listener.onCaptchaSubmitted(request.captchaKey, request.captchaUrl);
                }
            }
        } else {
            // Only error code 100024 leads to onCaptchaRequired; other errors get no handling
            // here.
            if (request.getErrorCode() == 100024) { //需要验证码，但是需要先击破图形验证
                if (controller.listener != null) {
                    controller.listener.onCaptchaRequired();
                }
            }
        }
    }

}
