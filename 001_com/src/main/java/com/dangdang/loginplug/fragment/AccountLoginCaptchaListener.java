/*
 * Bridges the captcha library's callbacks to AccountLoginFragment.postLoginEvent. A success
 * forwards the token and a failure forwards an empty string, so each outcome still leads to one
 * login event. The ready notification is ignored.
 */
package com.dangdang.loginplug.fragment;

import cn.zenbedex.captchalib.FMCaptchaCallBack;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Captcha result callback: forwards result to fragment for login
 */
public final class AccountLoginCaptchaListener implements FMCaptchaCallBack {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginCaptchaListener(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // cn.zenbedex.captchalib.FMCaptchaCallBack
    public final void onSuccess(String token) {
        // If a patch handles this call through patchRedirect, the token is not forwarded here.
        if (PatchProxy.proxy(new Object[]{token}, this, patchRedirect, false, 31331, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.postLoginEvent(token);
    }

    @Override // cn.zenbedex.captchalib.FMCaptchaCallBack
    public final void onFailed(int code, String message) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), message}, this, patchRedirect, false, 31332, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The failure code and message are discarded; only the empty token reaches the fragment.
        this.fragment.postLoginEvent("");
    }

    @Override // cn.zenbedex.captchalib.FMCaptchaCallBack
    public final void onReady() {
    }
}
