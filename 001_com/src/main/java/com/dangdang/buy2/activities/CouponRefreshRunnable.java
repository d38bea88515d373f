/*
 * Runnable that, when run, reaches the coupon product activity through the enclosing listener
 * object and asks it to load products with the flag true, unless a patch takes over the call.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CouponProductActivity$9 outer;

    CouponRefreshRunnable(CouponProductActivity$9 outer)
    {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        outer.activity.loadProducts(true);
    }
}
