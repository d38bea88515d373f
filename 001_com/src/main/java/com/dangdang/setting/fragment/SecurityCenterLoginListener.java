package com.dangdang.setting.fragment;

import com.dangdang.loginplug.listener.ThirdLoginListener;
import com.dangdang.request.WeixinBindListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Third-party login result handler used for binding. Only an open-id result (WeChat) is acted on; the
 * other results are ignored without feedback.
 */
public final class SecurityCenterLoginListener implements ThirdLoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecurityCenterFragment fragment;

    SecurityCenterLoginListener(SecurityCenterFragment securityCenterFragment) {
        this.fragment = securityCenterFragment;
    }

    @Override
    public final void onUnionIdAuthResult(String str, String str2, String str3, String str4, String str5, String str6) {
    }

    @Override
    public final void onTokenAuthResult(String str, String str2, String str3, String str4, String str5, String str6) {
    }

    @Override
    public final void onOpenIdAuthResult(String str, String str2, String str3, String str4, String str5, String str6) {
        if (!PatchProxy.proxy(new Object[]{str, str2, str3, str4, str5, str6}, this, changeQuickRedirect, false, 38219, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Only the first argument is used, as the auth code; the other five are dropped. The
            // callback keeps the request so it can read the parsed result when it fires.
            WeixinBindListRequest bindLoginRequest = new WeixinBindListRequest(this.fragment.mContext);
            bindLoginRequest.uid = str;
            bindLoginRequest.asyncJsonRequest(new BindLoginSuccessCallback(this, bindLoginRequest));
        }
    }
}
