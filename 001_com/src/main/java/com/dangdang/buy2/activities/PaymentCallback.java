/*
 * Receives completion of a PayCenterRequest and moves the handling onto the activity's handler by
 * posting a PaymentResultRunnable, which reads this callback's request and activity fields.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PayCenterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付请求的回调
 */
public final class PaymentCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**支付结果请求**/
	final PayCenterRequest payResponse;
	/**activity**/
	final SettleH5Activity activity;

	PaymentCallback(SettleH5Activity settleH5Activity, PayCenterRequest payResponse) {
		this.activity = settleH5Activity;
		this.payResponse = payResponse;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5385, new Class[0], Void.TYPE).isSupported) {
			return;
		} else {
			// Posting runs the response work on the handler's thread rather than on the thread
			// that called callBack.
			this.activity.handler.post(new PaymentResultRunnable(this));
		}
	}
}
