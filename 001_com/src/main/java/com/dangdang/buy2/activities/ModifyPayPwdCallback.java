/*
 * Request callback for the pay password change that only sends message 100 to
 * ModifyPayPwdActivity's uiHandler; ModifyPayPwdHandler then reads the outcome from
 * activity.payRequest.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 修改支付密码回叫
 * 
 */
public final class ModifyPayPwdCallback implements RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ModifyPayPwdActivity activity;

    ModifyPayPwdCallback(ModifyPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4926,
                new Class[]{}, Void.TYPE).isSupported) {
			return;
		}

		// The message carries no result, so the handler must find it on the activity.
		activity.uiHandler.sendEmptyMessage(100);
	}
}
