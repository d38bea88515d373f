/*
 * Listens for coupon selection in MyCouponPoolActivity. Only deselection is overridden here: it
 * runs the adapter's own onCouponDeselected and then shares the CouponActivity through
 * MyCouponPoolActivity.shareCoupon. Other events keep CouponSelectionListenerAdapter's behaviour.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.helper.CouponSelectionListenerAdapter;
import com.dangdang.buy2.coupon.model.CouponActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCouponPoolSelectionListener extends CouponSelectionListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCouponPoolActivity activity;

    MyCouponPoolSelectionListener(MyCouponPoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCouponDeselected(CouponActivity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 10155, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            super.onCouponDeselected(activity);
            MyCouponPoolActivity.shareCoupon(this.activity, activity);
        }
    }
}
