/*
 * Receives the third-party login result for the security center and starts binding. onLoginResult
 * sends a Weixin bind-list request carrying the returned uid, and the reply goes to
 * BindSuccessCallback. The success and failure hooks are empty, so all of the binding is driven
 * from onLoginResult.
 */
package com.dangdang.buy2.activities;

import com.dangdang.loginplug.callback.ThirdPartyCallback;
import com.dangdang.request.WeixinBindListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThirdPartyLoginCallback implements ThirdPartyCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecurityCenter securityCenter;
    ThirdPartyLoginCallback(SecurityCenter securityCenter) {
        this.securityCenter = securityCenter;
    }

    @Override
    public final void onLoginResult(String uid, String s1, String s2, String s3, String s4) {
        if(PatchProxy.proxy(new Object[]{uid, s1, s2, s3, s4}, this, changeQuickRedirect, false, 5274, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported)
            return;

        // Only uid is used; the other four strings are ignored. The request is handed to its own
        // callback so the callback can read loginModel after the async reply.
        WeixinBindListRequest request = new WeixinBindListRequest(securityCenter.mContext);
        request.uid = uid;
        request.asyncJsonRequest(new BindSuccessCallback(this, request));
    }

    @Override
    public final void onLoginSuccess(String uid, String s1, String s2, String s3, String s4) {}

    @Override
    public final void onLoginFailed(String uid, String s1, String s2, String s3, String s4) {}
}
