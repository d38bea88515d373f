/*
 * Handles the reply to a coupon-use request from the coupon list fragment. If the activity is
 * still running, a response that passes checkResponse is forwarded to couponCallback with the
 * request's error code and false. Otherwise the server's popup text is shown as a toast.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.payment.CouponUseRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponApplyCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponFragment couponFragment;
    final CouponUseRequest request;

    CouponApplyCallback(CheckoutCouponFragment fragment, CouponUseRequest request) {
        couponFragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replies that arrive after the activity finishes are dropped, so neither the callback nor
        // the toast runs.
        if (couponFragment.getActivity() != null && !couponFragment.getActivity().isFinishing()) {
            if (request.checkResponse()) {
                if (couponFragment.couponCallback != null) {
                    // The false flag here contrasts with the coupon-code apply flow, which passes
                    // true after a successful apply.
                    couponFragment.couponCallback.onSuccess(this.request.getErrorCode(), false);
                }
            } else {
                ToastManager.getInstance(couponFragment.getActivity()).show(this.request.getPopupContent());
            }
        }
    }
}
