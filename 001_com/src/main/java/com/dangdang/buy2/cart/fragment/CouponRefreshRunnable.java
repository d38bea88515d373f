/*
 * Wraps the coupon fragment's requestCouponInfo call in a Runnable so it can be handed wherever a
 * Runnable is accepted. run() adds no checks beyond the patch hook.
 */
package com.dangdang.buy2.cart.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartCouponFragment fragment;

    CouponRefreshRunnable(CartCouponFragment f) {
        fragment = f;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8739, new Class[0],
                void.class).isSupported) {
            return;
        }
        fragment.requestCouponInfo();
    }
}
