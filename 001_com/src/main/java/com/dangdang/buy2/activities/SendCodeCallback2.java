/*
 * Handles the reply to the request that sends an SMS code. It runs only while the activity is
 * alive. On success it shows the masked number the code went to and starts the resend countdown.
 * On failure it shows the masked target number, offers resend at once and toasts the server's
 * error message.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.SmsVcodeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SendCodeCallback2 implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;
	final SmsVcodeRequest response;

	SendCodeCallback2(InputVerificationCodeActivity inputVerificationCodeActivity, SmsVcodeRequest response1) {
		activity = inputVerificationCodeActivity;
		response = response1;
	}

	@Override
	public final void callBack() {
		// Robust hot-patch hook; when a patch handles this method, nothing below runs.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3618, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The reply can arrive after the screen is gone; touching its views then is skipped.
		if (!activity.isActivityAlive()) {
			return;
		}

		if (response.checkResponse()) {
			if (!TextUtils.isEmpty(activity.mobilePhone)) {
				// Masks the middle digits: "12345678901" becomes "123****8901". The number needs
				// at least seven characters, or substring throws.
				activity.pwdLength.setText("验证码已发送至" + activity.mobilePhone.substring(0, 3) + "****" + activity.mobilePhone.substring(7, activity.mobilePhone.length()));
			}
			// The countdown starts only after a confirmed send.
			activity.startCountDown();
		} else {
			if (!TextUtils.isEmpty(activity.mobilePhone)) {
				activity.pwdLength.setText("验证码将发送至" + activity.mobilePhone.substring(0, 3) + "****" + activity.mobilePhone.substring(7, activity.mobilePhone.length()));
			}
			// On failure the resend label is shown in its ready state straight away, without a
			// countdown.
			activity.countDown.setVisibility(View.VISIBLE);
			activity.countDown.setText("重新发送");
			activity.countDown.setTextColor(Color.parseColor("#FF463C"));
			ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
		}
	}
}
