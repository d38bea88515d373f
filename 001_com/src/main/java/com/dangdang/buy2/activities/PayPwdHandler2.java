/*
 * Processes the code-100 message that follows the pay password request. If the response fails, it
 * toasts the request's error message. If it succeeds, it opens ChangePayPwdSuccessActivity with
 * isSetPWd set to true and closes SetPayPwdActivity.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayPwdHandler2 extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SetPayPwdActivity activity;

	PayPwdHandler2(SetPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5346, new Class[]{Message.class}, void.class).isSupported) {
			return;
		}
		if (msg.what == 100) {
			// checkResponse reads the request object the activity holds, so that request must have
			// finished before message 100 is sent.
			if (!activity.payPwdRequest.checkResponse()) {
				ToastManager.getInstance(activity.mContext).showText(activity.payPwdRequest.getErrorMsg());
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, ChangePayPwdSuccessActivity.class);
				intent.putExtra("isSetPWd", true);
				// The success screen is started before the current activity is finished.
				PageNavigator.startActivityWithSource(activity, intent);
				BrowseHistoryManager.finishActivity(activity, SetPayPwdActivity.class.getName());
			}
		
		}
		// Every message, including codes other than 100, is passed on to the base Handler.
		super.handleMessage(msg);
	}
}
