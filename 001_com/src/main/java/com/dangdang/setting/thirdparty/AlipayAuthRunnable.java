/*
 * Runs on the main looper once the auth-info request succeeds. It builds the final auth string and
 * schedules an AlipayAuthExecutor on the shared background executor, so the blocking SDK call runs
 * off the main thread.
 */
package com.dangdang.setting.thirdparty;

import android.util.Log;

import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.loginplug.request.AlipayLogin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付宝授权请求线程
 *
 */

public final class AlipayAuthRunnable implements Runnable {

	public static ChangeQuickRedirect quickRedirect;
	final ThirdPartyLoginManager manager;
	final AlipayLogin authInfo;

	AlipayAuthRunnable(ThirdPartyLoginManager manager, AlipayLogin authInfo) {
		this.manager = manager;
		this.authInfo = authInfo;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38241, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Appends the RSA sign type parameter to the info returned by the login request.
		String alipayInfo = authInfo.getAlipayInfo() + "\"&sign_type=\"RSA\"";
		Log.e("info", alipayInfo);
		AlipayAuthExecutor executor = new AlipayAuthExecutor(this, alipayInfo);
		BackgroundExecutor.getInstance().execute(executor);
	}
}
