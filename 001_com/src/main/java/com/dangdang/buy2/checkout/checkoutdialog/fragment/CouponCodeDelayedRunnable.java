/*
 * Deferred refresh for the coupon-code fragment. When run, it fires couponCallback.onSuccess(0,
 * true) once if couponSelected is set, which CouponCodeLinkClickListener does when the user opens
 * a code's link.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponCodeDelayedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponCodeFragment couponCodeFragment;

    CouponCodeDelayedRunnable(CheckoutCouponCodeFragment fragment) {
        couponCodeFragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (couponCodeFragment.couponSelected && couponCodeFragment.couponCallback != null) {
            // The flag is cleared before the callback, so repeated runs refresh only once per link
            // visit.
            couponCodeFragment.couponSelected = false;
            couponCodeFragment.couponCallback.onSuccess(0, true);
        }
    }

}
