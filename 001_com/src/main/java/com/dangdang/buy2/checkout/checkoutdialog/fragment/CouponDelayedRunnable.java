/*
 * Deferred refresh for the coupon list fragment. If pendingRefresh is set and a couponCallback
 * exists, it clears the flag and calls onSuccess(0, true), so one pending refresh produces at most
 * one callback.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponDelayedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponFragment couponFragment;

    CouponDelayedRunnable(CheckoutCouponFragment fragment) {
        this.couponFragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no couponCallback, the flag is left set, so a later run can still deliver the
        // refresh.
        if (couponFragment.pendingRefresh && couponFragment.couponCallback != null) {
            couponFragment.pendingRefresh = false;
            couponFragment.couponCallback.onSuccess(0, true);
        }
    }

}
