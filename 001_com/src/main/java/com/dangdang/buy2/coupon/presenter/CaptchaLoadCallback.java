/*
 * Handles the reply to the captcha load that CouponPresenter.requestCaptcha sends. On success it
 * shows the coupon dialog with the image url in the presenter's captchaResult, the object that
 * request was given, or logs and toasts when that url is empty. On failure it toasts the server
 * message, sets pendingAction for onRetry, and logs any code outside a fixed list.
 */
package com.dangdang.buy2.coupon.presenter;

import android.text.TextUtils;

import com.dangdang.buy2.coupon.request.RotateLotteryRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaLoadCallback implements RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final RotateLotteryRequest request;
	final CouponPresenter presenter;

	CaptchaLoadCallback(CouponPresenter pst, RotateLotteryRequest req) {
		presenter = pst;
		request = req;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11875, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Returning here leaves pendingAction at 1 from requestCaptcha, so onRetry loads the
		// captcha again.
		if (presenter.isContextGone()) {
			return;
		}
		if (request.checkResponse()) {
			if (TextUtils.isEmpty(presenter.captchaResult.imageUrl)) {
				AppLogger.logError(presenter.context, "CaptchaImageFailed",
					"errorCode:" + request.getErrorCode() + ",errorMsg:图形验证码为空");
				ToastManager.get(presenter.context).show("验证码获取失败，请稍后再试");
			} else if (presenter.loader != null) {
				presenter.loader.showCouponDialog(presenter.captchaResult.imageUrl);
			}
			// Cleared on success even when the image was missing, so onRetry does not reload.
			presenter.pendingAction = Integer.MIN_VALUE;
		} else {
			int errorCode = request.getErrorCode();
			// Only code 96 keeps the captcha load pending for onRetry.
			if (errorCode == 96) {
				presenter.pendingAction = 1;
			} else {
				presenter.pendingAction = Integer.MIN_VALUE;
			}
			ToastManager.get(presenter.context).show(request.getErrorMsg());
			// Listed codes are only toasted; any other code is also logged. Example: 96 keeps
			// pendingAction at 1 and is not logged, while 999 clears it and is logged with its
			// code and message.
			if (errorCode == 200
				|| errorCode == 201
				|| errorCode == 300
				|| errorCode == 301
				|| errorCode == 302
				|| errorCode == 400
				|| errorCode == 401
				|| errorCode == 402
				|| errorCode == 403
				|| errorCode == 404
				|| errorCode == 406
				|| errorCode == 407
				|| errorCode == 500
				|| errorCode == 600
				|| errorCode == 10001
				|| errorCode == -10
				|| errorCode == 96
				|| errorCode == 203
				|| errorCode == 405
				|| errorCode == 701
				|| errorCode == 202
				|| errorCode == 802
				|| errorCode == 703
				|| errorCode == 702
				|| errorCode == 1403
				|| errorCode == 801) {
				return;
			}
			AppLogger.logError(presenter.context, "CaptchaImageFailed", 
				"errorCode:" + request.getErrorCode() + ",errorMsg:" + request.getErrorMsg());
		}
	}
}
