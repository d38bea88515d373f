/*
 * Handles the reply to a cancel-coupon request from the coupon list fragment. While the activity
 * is alive, a response that passes checkResponse is forwarded to couponCallback with its error
 * code and false, and a failing one shows the server's popup text. Unlike the coupon-code cancel,
 * a successful cancel here shows no toast.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.payment.CancelCouponRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponFragment couponFragment;
    final CancelCouponRequest request;

    CouponListCallback(CheckoutCouponFragment fragment, CancelCouponRequest request) {
        this.couponFragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finished or detached activity drops the reply, with no callback and no toast.
        if (couponFragment.getActivity() != null && !couponFragment.getActivity().isFinishing()) {
            if (request.checkResponse()) {
                if (couponFragment.couponCallback != null) {
                    couponFragment.couponCallback.onSuccess(this.request.getErrorCode(), false);
                }
            } else {
                ToastManager.getInstance(couponFragment.getActivity()).show(this.request.getPopupContent());
            }
        }
    }

}
