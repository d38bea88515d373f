/*
 * Shows the coupon returned by a limited-time coupon detail query. It shows error 1 when the check
 * fails or when no coupon comes back.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.coupon.request.LimitTimeCouponDetailRequest;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponQueryCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentPresenter presenter;
    final LimitTimeCouponDetailRequest response;

    CouponQueryCallback(CheckoutFragmentPresenter checkoutFragmentPresenter, LimitTimeCouponDetailRequest limitTimeCouponDetailRequest) {
        this.presenter = checkoutFragmentPresenter;
        this.response = limitTimeCouponDetailRequest;
    }

    @Override
    public final void callBack() {
        // A missing view also stops here, so neither the coupon nor the error is shown once the
        // view is gone.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10132, new Class[0], Void.TYPE).isSupported || this.presenter.view == null) {
            return;
        }
        if (this.response.checkResponse()) {
            // A failed check and a null coupon both lead to showError(1), so the view cannot tell
            // the two cases apart.
            MyCoupon coupon = this.response.getCoupon();
            if (coupon != null) {
                this.presenter.view.showCoupon(coupon);
            } else {
                this.presenter.view.showError(1);
            }
        } else {
            this.presenter.view.showError(1);
        }
    }
}
