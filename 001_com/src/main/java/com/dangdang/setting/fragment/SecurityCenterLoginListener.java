/*
 * Starts the server side of a WeChat bind for SecurityCenterFragment. On an open-id result it
 * builds a WeixinBindListRequest with the third-party id as uid and sends it asynchronously. The
 * request is handed to a BindLoginSuccessCallback, which reads the reply from that same object and
 * reaches the fragment through this listener's fragment field.
 */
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
    public final void onUnionIdAuthResult(String thirdId, String thirdName, String nickName, String avatarUrl, String unionId, String accessToken) {
    }

    @Override
    public final void onTokenAuthResult(String thirdId, String accessToken, String thirdName, String nickName, String avatarUrl, String gender) {
    }

    @Override
    public final void onOpenIdAuthResult(String thirdId, String openId, String thirdName, String nickName, String gender, String avatarUrl) {
        if (!PatchProxy.proxy(new Object[]{thirdId, openId, thirdName, nickName, gender, avatarUrl}, this, changeQuickRedirect, false, 38219, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            WeixinBindListRequest bindLoginRequest = new WeixinBindListRequest(this.fragment.mContext);
            // Only thirdId goes into the request; openId, the nickname, gender and avatar reach
            // the patch proxy but are not sent.
            bindLoginRequest.uid = thirdId;
            bindLoginRequest.asyncJsonRequest(new BindLoginSuccessCallback(this, bindLoginRequest));
        }
    }
}
