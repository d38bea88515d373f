/*
 * Routes coupon selection events from the coupon pool list to CouponPoolListFragment's static
 * helpers. A selected CouponActivity is passed to joinCouponPool, and a deselected one is passed
 * to shareCoupon.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.helper.CouponSelectionListener;
import com.dangdang.buy2.coupon.model.CouponActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponPoolListSelectionListener implements CouponSelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolListFragment fragment;

    CouponPoolListSelectionListener(CouponPoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCouponSelected(CouponActivity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 10126, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            CouponPoolListFragment.joinCouponPool(this.fragment, activity);
        }
    }

    @Override
    public final void onCouponDeselected(CouponActivity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 10127, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            // Deselection leads to sharing that CouponActivity.
            CouponPoolListFragment.shareCoupon(this.fragment, activity);
        }
    }
}
