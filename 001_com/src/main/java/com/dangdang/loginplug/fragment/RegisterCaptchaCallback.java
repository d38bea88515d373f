/*
 * Captcha widget callback for the register-account fragment that routes every outcome to
 * onCaptchaResult. A success passes the issued token, a failure passes a fixed text in its place,
 * and onReady does nothing.
 */
package com.dangdang.loginplug.fragment;

import cn.zenbedex.captchalib.FMCaptchaCallBack;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 注册验证码回调接口
 */
public final class RegisterCaptchaCallback implements FMCaptchaCallBack {

    public static ChangeQuickRedirect redirectTarget;
    final RegisterAccountFragment fragment;

    RegisterCaptchaCallback(RegisterAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onSuccess(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, redirectTarget, false, 31459, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.onCaptchaResult(token);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode), msg}, this, redirectTarget, false, 31460, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error code and message are dropped, and the argument is never null, so
        // onCaptchaResult receives text on both paths.
        fragment.onCaptchaResult("token is null");
    }
}
