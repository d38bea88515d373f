/*
 * Passes the completion of the pay password request to the activity's handler by posting message
 * code 100.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SetPayPwdActivity activity;
	
	PayPwdCallback(SetPayPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5347, new Class[0], void.class).isSupported) {
			return;
		}
		// Hands result handling to the activity's handler; PayPwdHandler2 acts only on what ==
		// 100.
		activity.handler.sendEmptyMessage(100);
	}
}
