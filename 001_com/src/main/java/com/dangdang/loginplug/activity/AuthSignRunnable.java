/*
 * Runs on the main thread after AuthCallback posts it. It builds the signed info string from the
 * owner's request and hands it, wrapped in an AuthLoginRunnable, to the shared BackgroundExecutor,
 * so that work leaves the UI thread.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼接签名类型后在后台执行支付宝授权
 */
public final class AuthSignRunnable implements Runnable {

	public static ChangeQuickRedirect patchRedirect;
	final AuthCallback owner;

	AuthSignRunnable(AuthCallback authcallback) {
		owner = authcallback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36019, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The suffix, quotes included, is appended verbatim after whatever getAlipayInfo returns.
		String s = (new StringBuilder())
				.append(owner.request.getAlipayInfo()).append("\"&sign_type=\"RSA\"")
				.toString();
		AuthLoginRunnable authloginrunnable = new AuthLoginRunnable(this, s);
		BackgroundExecutor.getInstance().execute(authloginrunnable);
	}
}
