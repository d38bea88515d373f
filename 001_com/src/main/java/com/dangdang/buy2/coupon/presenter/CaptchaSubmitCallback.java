/*
 * Handles the reply to a purchase sent from the captcha dialog by onSubmit. Success opens the pay
 * center with the payUrl in the presenter's exchangeResult and closes the dialog. A 402 or 407
 * keeps the dialog open and loads a new captcha for CaptchaRetryCallback, which fills views. Any
 * other code closes the dialog and sets pendingAction.
 */
package com.dangdang.buy2.coupon.presenter;

import android.app.Dialog;
import android.widget.ImageView;

import com.dangdang.buy2.coupon.request.PurchaseCashCouponRequest;
import com.dangdang.buy2.coupon.request.RotateLotteryRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaSubmitCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PurchaseCashCouponRequest request;
    final Dialog dialog;
    final CouponPresenter presenter;
    /**
     * Four tile views from the dialog, passed on to the retry callback.
     */
    final ImageView[] views;

    CaptchaSubmitCallback(CouponPresenter pst, PurchaseCashCouponRequest req, Dialog dlg, ImageView[] imgs) {
        presenter = pst;
        request = req;
        dialog = dlg;
        views = imgs;
    }

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11877, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Returning here leaves pendingAction at 0 from onSubmit, so onRetry repeats the purchase.
		if (presenter.isContextGone()) {
			return;
		}
		if (request.checkResponse()) {
			// Cleared first; otherwise the 0 set by onSubmit would make onRetry buy again.
			presenter.pendingAction = Integer.MIN_VALUE;
			presenter.openPayCenter(presenter.exchangeResult.payUrl);
			dialog.dismiss();
        } else if (request.getErrorCode() == 402 || request.getErrorCode() == 407) {
            // The dialog stays open; a new captcha is loaded into the same image views, and
            // onRetry reloads it if needed.
            presenter.pendingAction = 1;
            ToastManager.get(presenter.context).show(request.getErrorMsg());
			if (presenter.isContextGone()) {
				return;
			}
			// Reuses the presenter's captchaResult, whose imageUrl the retry callback reads.
			RotateLotteryRequest l_request = new RotateLotteryRequest(presenter.context, presenter.couponId, presenter.captchaResult);
			l_request.setShowLoading(true);
			l_request.asyncJsonRequest(new CaptchaRetryCallback(this, l_request));
		} else {
			// Code 96 keeps a purchase pending for onRetry; that retry is sent without captcha
			// data.
			if (request.getErrorCode() == 96) {
				presenter.pendingAction = 0;
			} else {
				presenter.pendingAction = Integer.MIN_VALUE;
			}
			dialog.dismiss();
			ToastManager.get(presenter.context).show(request.getErrorMsg());
		}
	}
}
