/*
 * Callback for the SMS-sending step of WXBindActivity's phone binding; it reads the result from
 * activity.bindRequest. On success it shows a sent toast, passes the mobile number to the activity
 * as a "phonecode" bundle event, and posts a LoginCode with code 2 on EventBus. Failure codes
 * 20011 and 20012 show the server message in a tip dialog. Every other failure, including 111 and
 * 20006, posts a LoginCode with code 1.
 */
package com.dangdang.loginplug.activity;

import android.os.Bundle;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.model2.LoginCode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 完善资料页面绑定手机发送短信回调
 * 
 */
public final class SendSmsCallback2 implements RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final WXBindActivity activity;

	SendSmsCallback2(WXBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31287,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (activity.bindRequest.checkResponse()) {
			activity.showToast(R.string.loading_send_sms);
			Bundle bundle = new Bundle();
			bundle.putString("mobile", activity.bindRequest.mobile);
			// The number is read from the same request object, so the event carries the number the
			// SMS was sent to.
			activity.onBundleEvent("phonecode", bundle);
			LoginCode loginCode = new LoginCode();
			loginCode.code=2;
			EventBus.getDefault().post(loginCode);
		} else {
			// The branches for 111 and 20006 give the same result as the final else; only 20011
			// and 20012 differ.
			if (activity.bindRequest.getErrorCode() == 111) {
				LoginCode loginCode = new LoginCode();
				loginCode.code=1;
				EventBus.getDefault().post(loginCode);
			} else if (activity.bindRequest.getErrorCode() == 20006) {
				LoginCode loginCode = new LoginCode();
				loginCode.code=1;
				EventBus.getDefault().post(loginCode);
			} else if (activity.bindRequest.getErrorCode() == 20011 || activity.bindRequest.getErrorCode() == 20012) {
				// This shows the server's error text, passing false as the second argument, unlike
				// the true passed after a successful bind.
				activity.showTipDialog(activity.bindRequest.getErrorMsg(), false);
			} else {
				LoginCode loginCode = new LoginCode();
				loginCode.code=1;
				EventBus.getDefault().post(loginCode);
			}
		}
	}
}
