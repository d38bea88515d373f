/*
 * Handles messages that carry an authorization result string. Only what == 1 is processed; the
 * string is parsed into an AuthResult. A matching status and code start an AlipayLogin request
 * with the returned auth code, and any other outcome shows a failure toast.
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

/**
 * 处理支付宝授权结果
 */
public final class AuthResultHandler2 extends Handler {

	public static ChangeQuickRedirect patchRedirect;
	final LoginActivity activity;

	AuthResultHandler2(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// When the patch proxy reports the call as supported, the body is skipped entirely.
		if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 36017, new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}if (message.what != 1) {
			return;
		}
		// For what == 1, message.obj must be a String, or this cast throws ClassCastException.
		AuthResult authresult = new AuthResult((String) message.obj);
		// Both checks must pass: status "9000" with code "200" starts the login, while status
		// "9000" with any other code falls through to the toast.
		if (TextUtils.equals(authresult.resultStatus, "9000")
				&& TextUtils.equals(authresult.resultCode, "200")) {
			new AlipayLogin(activity.mContext,
					authresult.authCode, false).asyncRequest(null, false);
		} else {
			ToastManager.from(activity).show("授权失败");
		}
	}
}
