/*
 * Handles the completion of the rotate-captcha request for the account login screen. When the
 * response passes checkResponse and its needCaptcha flag is set, it sends empty message 2 to the
 * login fragment's handler, and the fragment's handler acts on that message.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.loginplug.request.RotateCaptchaRequest;
import com.dangdang.network.RequestExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 帐号登录回调接口
 */
public final class AccountLoginCallback implements RequestExecutor.RequestCallback {

    public static ChangeQuickRedirect redirectTarget;
    final AccountLoginFragment fragment;
    final RotateCaptchaRequest response;

    AccountLoginCallback(AccountLoginFragment fragment, RotateCaptchaRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void callBack() {
        // When a Robust patch is installed for this method, PatchProxy runs it instead and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both conditions must hold, so a failed response or a false needCaptcha sends nothing.
        if (this.response.checkResponse() && this.response.needCaptcha) {
            fragment.handler.sendEmptyMessage(2);
        }
    }
}
