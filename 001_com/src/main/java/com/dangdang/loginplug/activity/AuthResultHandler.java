/*
 * Receives the Alipay authorization result and parses it into an AuthResult; on success it sends a
 * second AlipayLogin request carrying the auth code, and otherwise it shows a failure toast.
 */
package com.dangdang.loginplug.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.model.AuthResult;
import com.dangdang.loginplug.request.AlipayLogin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthResultHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final NewLoginActivity activity;

    AuthResultHandler(NewLoginActivity newLoginActivity) {
        this.activity = newLoginActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 36094, new Class[]{Message.class}, Void.TYPE).isSupported) {
            // Messages with any other what code are ignored.
            if (msg.what == 1) {
                AuthResult authResult = new AuthResult((String) msg.obj);
                String resultStatus = authResult.resultStatus;
                // Both checks must pass, resultStatus 9000 and resultCode 200; TextUtils.equals
                // treats a null field as a mismatch, so a missing value also falls through to the
                // toast.
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                    // The follow-up request is sent with a null callback, so its reply is not
                    // handled in this handler.
                    new AlipayLogin(this.activity.mContext, authResult.authCode, false).asyncRequest(null, false);
                    return;
                }
                ToastManager.getInstance(this.activity.mContext).showText("授权失败");
            }
        }
    }
}
