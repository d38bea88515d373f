/*
 * Runs an Alipay payment and hands its result back: run() passes the order string held in the
 * PayCenterData to the Alipay SDK's PayTask.payV2, then wraps the returned result map in a Message
 * with what 1000 and sends it to the activity's PayResultHandler.
 */
package com.dangdang.buy2.activities;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dangdang.model.PayCenterData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 支付宝支付
 */
public final class AliPayRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**activity**/
	final SettleH5Activity activity;
	/**支付宝数据**/
	final PayCenterData payData;
	/**handler**/
	final SettleH5Activity.PayResultHandler handler;

	AliPayRunnable(SettleH5Activity settleH5Activity, PayCenterData data, SettleH5Activity.PayResultHandler handler) {
		this.activity = settleH5Activity;
		this.payData = data;
		this.handler = handler;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5387, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// payV2 blocks until the payment finishes, so run() must not be called on the main thread;
		// the true flag asks the SDK to show its loading view.
		Map<String, String> payResult = new PayTask(this.activity).payV2(this.payData.aliMsg, true);
		Message message = new Message();
		message.what = 1000;
		message.obj = payResult;
		this.handler.sendMessage(message);
	}
}
