/*
 * Handles the reply to cancelling the coupon code in use. When the activity is alive and the
 * response passes checkResponse, it clears usedCouponCode to an empty string, notifies
 * couponCallback with the error code and false, and resets the input area. The server's popup text
 * is shown whether or not the cancel succeeded.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.payment.CancelCouponRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponCodeResultCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponCodeFragment couponCodeFragment;
    final CancelCouponRequest request;

    CouponCodeResultCallback(CheckoutCouponCodeFragment fragment, CancelCouponRequest request) {
        couponCodeFragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (couponCodeFragment.getActivity() == null || couponCodeFragment.getActivity().isFinishing()) {
            return;
        }
        if (this.request.checkResponse()) {
            // usedCouponCode is cleared before the callback runs, so anything onSuccess reads from
            // the fragment already sees no used code.
            couponCodeFragment.usedCouponCode = "";
            if (couponCodeFragment.couponCallback != null) {
                couponCodeFragment.couponCallback.onSuccess(this.request.getErrorCode(), false);
            }
            couponCodeFragment.resetCouponInput();
        }
        ToastManager.getInstance(couponCodeFragment.getActivity()).show(this.request.getPopupContent());
    }

}
