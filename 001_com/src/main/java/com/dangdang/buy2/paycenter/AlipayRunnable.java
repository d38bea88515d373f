/*
 * Runs the Alipay SDK payment for an order off the main thread and hands the SDK's result map to
 * the pay center's handler as a message, so the handler decides what the outcome means.
 */
package com.dangdang.buy2.paycenter;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dangdang.model.PayCenterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class AlipayRunnable implements Runnable {
	final DDPayCenterActivity activity;
	final PayCenterData data;
	final DDPayCenterActivity.PayHandler handler;

	public static ChangeQuickRedirect patchRedirect;

	AlipayRunnable(final DDPayCenterActivity activity, final PayCenterData data, final DDPayCenterActivity.PayHandler handler) {
		this.activity = activity;
		this.data = data;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// When the patch proxy reports the call as supported, its result replaces this whole body.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17233, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// payV2 blocks until the payment flow ends, so this must not run on the main thread; true
		// asks the SDK to show its loading view.
		final Map<String, String> map = new PayTask(activity).payV2(data.aliMsg, true);
		final Message message = new Message();
		// The handler must check the same what code of 1000; obj carries the raw result map
		// unchanged.
		message.what = 1000;
		message.obj = map;
		handler.sendMessage(message);
	}
}
