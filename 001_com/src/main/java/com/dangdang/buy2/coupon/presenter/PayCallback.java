package com.dangdang.buy2.coupon.presenter;

import com.dangdang.buy2.coupon.request.PurchaseCashCouponRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the purchase response: on success it opens the pay url, on some codes it asks for a
 * captcha.
 */
public final class PayCallback implements RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PurchaseCashCouponRequest request;
	final CouponPresenter presenter;

	PayCallback(CouponPresenter pst, PurchaseCashCouponRequest req) {
		presenter = pst;
		request = req;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11874, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (presenter.isContextGone()) {
			return;
		}
		if (request.checkResponse()) {
			// Cleared before opening the pay center so onRetry does not send the purchase again.
			presenter.pendingAction = Integer.MIN_VALUE;
			presenter.openPayCenter(presenter.exchangeResult.payUrl);
		} else if (request.getErrorCode() == 10001) {
			// requestCaptcha sets pendingAction to 1, replacing the pending purchase.
			presenter.requestCaptcha();
		} else if (request.getErrorCode() == 402 || request.getErrorCode() == 407) {
			ToastManager.get(presenter.context).show(request.getErrorMsg());
			presenter.requestCaptcha();
		} else {
			// Only code 96 keeps the purchase pending, so onRetry sends it again; every other
			// code drops it.
			if (request.getErrorCode() == 96) {
				presenter.pendingAction = 0;
			} else {
				presenter.pendingAction = Integer.MIN_VALUE;
			}
			ToastManager.get(presenter.context).show(request.getErrorMsg());
		}
	}
}
