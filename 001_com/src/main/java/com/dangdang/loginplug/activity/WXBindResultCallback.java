/*
 * Callback for WXBindActivity's account-bind request. On success it builds the tip dialog text
 * from bindRequest.message. When couponGranted is set, it also appends a "查看礼券>" link that is
 * colored red and handled by CouponSpan. On failure it posts a LoginCode on EventBus: code 1 for
 * error codes 111 and 20006, and code 2 for any other code.
 */
package com.dangdang.loginplug.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.model2.LoginCode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 绑定账号结果回调
 * 
 */
public final class WXBindResultCallback implements RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final WXBindActivity activity;

	WXBindResultCallback(WXBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31281,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (activity.bindRequest.checkResponse()) {
			// The message is used alone when no coupon was granted; a coupon replaces this text
			// below.
			SpannableString dialogInfo = new SpannableString(
					activity.bindRequest.message);
			if (activity.bindRequest.couponGranted) {
				CouponSpan span = new CouponSpan(this);
				dialogInfo = new SpannableString(
						activity.bindRequest.message + "\n 查看礼券>");
				// The appended "\n 查看礼券>" is 7 characters and the span covers the last 5. With a
				// 10-character message the text is 17 long and the span runs from 12 to 17, which
				// is the link text without the newline and space.
				dialogInfo.setSpan(span, dialogInfo.length() - 5,
						dialogInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The color uses the same range as the click span, so the colored text and the
				// clickable area line up.
				dialogInfo.setSpan(new ForegroundColorSpan(activity
						.getResources().getColor(R.color.new_red)),
						dialogInfo.length() - 5, dialogInfo.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			activity.showTipDialog(dialogInfo, true);
		} else {
			if (activity.bindRequest.getErrorCode() == 111) {
				LoginCode loginCode = new LoginCode();
				loginCode.code=1;
				EventBus.getDefault().post(loginCode);
			} else if (activity.bindRequest.getErrorCode() == 20006) {
				LoginCode loginCode = new LoginCode();
				loginCode.code=1;
				EventBus.getDefault().post(loginCode);
			} else {
				// Here code 2 marks an unlisted failure, while SendSmsCallback2 posts code 2 on
				// success.
				LoginCode loginCode = new LoginCode();
				loginCode.code=2;
				EventBus.getDefault().post(loginCode);
			}
		}
	}
}
