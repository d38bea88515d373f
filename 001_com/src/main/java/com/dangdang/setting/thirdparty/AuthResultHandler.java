/*
 * Receives the Alipay authorization result on the manager's handler. It either starts the
 * follow-up login request with the granted auth code or shows a failure toast.
 */
package com.dangdang.setting.thirdparty;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.model.AuthResult;
import com.dangdang.loginplug.request.AlipayLogin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 授权结果处理
 */

public final class AuthResultHandler extends Handler {
	public static ChangeQuickRedirect quickRedirect;
	final ThirdPartyLoginManager manager;

	AuthResultHandler(ThirdPartyLoginManager manager) {
		this.manager = manager;

	}

	@Override
	public final void handleMessage(Message msg) {
		if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 38243, new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only what == 1, the value AlipayAuthExecutor sends, is handled; other messages are
		// ignored.
		if (msg.what == 1) {
			AuthResult authResult = new AuthResult((String) msg.obj);
			// Both values must match. Status 9000 with code 200 proceeds, while status 9000 with
			// any other code falls through to the toast.
			if (TextUtils.equals(authResult.resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
				new AlipayLogin(this.manager.context, authResult.authCode, false).asyncRequest(null,false);
				return;
			}
			ToastManager.getInstance(this.manager.context).showToast("授权失败");
		}
	}
}
