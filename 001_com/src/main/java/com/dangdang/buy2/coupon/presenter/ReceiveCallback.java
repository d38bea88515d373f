/*
 * Handles the reply to the first purchase attempt, made before any captcha. Success redirects to
 * the presenter's pay URL. Error 10001 requests a captcha without a toast, while 402 or 407 shows
 * the error and then requests one. Other errors show the message. requestState is written only on
 * success and in the final branch.
 */
package com.dangdang.buy2.coupon.presenter;

import com.dangdang.buy2.coupon.request.PurchaseCashCouponRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReceiveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPresenter presenter;
    final PurchaseCashCouponRequest request;

    /**
     * 带参构造
     */
    ReceiveCallback(CouponPresenter presenter2, PurchaseCashCouponRequest purchaseCashReq) {
        this.presenter = presenter2;
        this.request = purchaseCashReq;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9987, new Class[0], Void.TYPE).isSupported) {
            if (!this.presenter.isFinishedOrNull()) {
                if (this.request.checkResponse()) {
                    this.presenter.requestState = Integer.MIN_VALUE;
                    this.presenter.redirectTo(this.presenter.redirectInfo.payUrl);
                } else if (this.request.getErrorCode() == 10001) {
                    // fetchCaptcha is left to the presenter; requestState is not changed on this
                    // path.
                    this.presenter.fetchCaptcha();
                } else if (this.request.getErrorCode() == 402 || this.request.getErrorCode() == 407) {
                    ToastManager.getInstance(this.presenter.context).showText(this.request.getErrorMsg());
                    this.presenter.fetchCaptcha();
                } else {
                    // Same rule as CaptchaVerifyCallback: 0 for code 96, Integer.MIN_VALUE for
                    // anything else.
                    if (this.request.getErrorCode() == 96) {
                        this.presenter.requestState = 0;
                    } else {
                        this.presenter.requestState = Integer.MIN_VALUE;
                    }
                    ToastManager.getInstance(this.presenter.context).showText(this.request.getErrorMsg());
                }
            }
        }
    }
}
