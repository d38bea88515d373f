/*
 * Forwards the two coupon events of the pool list to CouponPoolListFragment, which does all the
 * handling: a click on a coupon item and a click on its action. The listener keeps no state beyond
 * the fragment it was built with, and it passes each coupon through unchanged, without any null
 * check.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.helper.CouponPoolActionListener;
import com.dangdang.buy2.coupon.model.Coupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListCouponActionListener implements CouponPoolActionListener {

    public static ChangeQuickRedirect patchRedirect;
    final CouponPoolListFragment fragment;

    ListCouponActionListener(CouponPoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Coupon coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 12016, new Class[]{Coupon.class}, Void.TYPE).isSupported) {
            return;
        }
        // Handled entirely by the fragment.
        fragment.handleItemClick(coupon);
    }

    @Override
    public final void onActionClick(Coupon coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 12017, new Class[]{Coupon.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.handleActionClick(coupon);
    }
}
