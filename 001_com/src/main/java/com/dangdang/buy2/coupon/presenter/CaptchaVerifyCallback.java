/*
 * Handles the reply to a purchase request sent after the user entered a captcha in a dialog.
 * Success redirects to the presenter's pay URL and closes the dialog. Error 402 or 407 shows the
 * error and requests a fresh captcha through RotateRequest, leaving the dialog open. Any other
 * failure closes the dialog and shows the error. Every branch writes presenter.requestState, and
 * nothing happens once the presenter reports finished or null.
 */
package com.dangdang.buy2.coupon.presenter;

import android.app.Dialog;
import android.widget.ImageView;

import com.dangdang.buy2.coupon.request.PurchaseCashCouponRequest;
import com.dangdang.buy2.coupon.request.RotateRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaVerifyCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 验证码视图
     */
    final ImageView[] captchaViews;
    final Dialog dialog;
    final CouponPresenter presenter;
    final PurchaseCashCouponRequest request;

    CaptchaVerifyCallback(CouponPresenter presenter2, PurchaseCashCouponRequest purchaseCashReq, Dialog dialog2, ImageView[] captchaViews2) {
        this.presenter = presenter2;
        this.request = purchaseCashReq;
        this.dialog = dialog2;
        this.captchaViews = captchaViews2;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9990, new Class[0], Void.TYPE).isSupported) {
            if (!this.presenter.isFinishedOrNull()) {
                if (this.request.checkResponse()) {
                    // Integer.MIN_VALUE is the same state the last branch sets for codes other
                    // than 96.
                    this.presenter.requestState = Integer.MIN_VALUE;
                    this.presenter.redirectTo(this.presenter.redirectInfo.payUrl);
                    this.dialog.dismiss();
                } else if (this.request.getErrorCode() == 402 || this.request.getErrorCode() == 407) {
                    this.presenter.requestState = 1;
                    ToastManager.getInstance(this.presenter.context).showText(this.request.getErrorMsg());
                    // Rechecked before starting another request, because the state write and toast
                    // above run either way.
                    if (!this.presenter.isFinishedOrNull()) {
                        // The new captcha request uses the presenter's couponId and captchaInfo as
                        // they stand at this moment.
                        RotateRequest rotateReq = new RotateRequest(this.presenter.context, this.presenter.couponId, this.presenter.captchaInfo);
                        rotateReq.setShowLoading(true);
                        rotateReq.asyncJsonRequest(new CaptchaCallback(this, rotateReq));
                    }
                } else {
                    // Code 96 sets requestState to 0; every other remaining code sets
                    // Integer.MIN_VALUE.
                    if (this.request.getErrorCode() == 96) {
                        this.presenter.requestState = 0;
                    } else {
                        this.presenter.requestState = Integer.MIN_VALUE;
                    }
                    this.dialog.dismiss();
                    ToastManager.getInstance(this.presenter.context).showText(this.request.getErrorMsg());
                }
            }
        }
    }
}
