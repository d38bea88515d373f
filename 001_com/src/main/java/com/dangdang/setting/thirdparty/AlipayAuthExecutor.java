/*
 * Runs the Alipay SDK authorization and hands its raw result string back to the manager's handler
 * as a message whose what is 1.
 */
package com.dangdang.setting.thirdparty;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付宝三方授权执行器
 *
 */

public final class AlipayAuthExecutor implements Runnable {

	public static ChangeQuickRedirect quickRedirect;
	final AlipayAuthRunnable authRunnable;
	final String authString;

	AlipayAuthExecutor(AlipayAuthRunnable authRunnable, String authString) {
		this.authRunnable = authRunnable;
		this.authString = authString;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38242, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Blocks until the SDK returns. The manager's context must be an Activity, or this cast
		// throws.
		String result = new AuthTask((Activity) this.authRunnable.manager.context).auth(this.authString, true);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		this.authRunnable.manager.handler.sendMessage(msg);
	}
}
