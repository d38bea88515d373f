/*
 * Retries the coupon product load by calling loadProducts(true) on the activity held by its
 * CouponProductActivity$9 owner, for use wherever a Runnable is expected.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 优惠券商品列表 - 加载 runnable  */
public final class CouponProductRetryRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    final CouponProductActivity$9 owner;

    CouponProductRetryRunnable(CouponProductActivity$9 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes true, where the search and sort listeners pass false.
        owner.activity.loadProducts(true);
    }
}
