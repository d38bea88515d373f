/*
 * Request callback for an AlipayLogin. When the response check passes, it posts an
 * AuthSignRunnable, which reads the request back through this object's request field. When the
 * check fails, it does nothing.
 */
package com.dangdang.loginplug.activity;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.loginplug.request.AlipayLogin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付宝登录请求成功后切回主线程处理
 */
public final class AuthCallback implements RequestCallback {

	public static ChangeQuickRedirect patchRedirect;
	final LoginActivity activity;
	final AlipayLogin request;

	AuthCallback(LoginActivity loginactivity, AlipayLogin alipaylogin) {
		activity = loginactivity;
		request = alipaylogin;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36018, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Posting through a Handler on the main looper makes the follow-up run on the UI thread,
		// whichever thread calls callBack.
		if (request.checkResponse())
			(new Handler(Looper.getMainLooper()))
					.post(new AuthSignRunnable(this));
	}
}
