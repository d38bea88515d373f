/*
 * Handles a click by calling CouponFragment.applyCoupon with a null coupon number, the same call
 * the slide-out listener makes.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

final class CouponClickListener implements View.OnClickListener {

    private final CouponFragment fragment;

    CouponClickListener(final CouponFragment couponFragment) {
        fragment = couponFragment;
    }

    @Override
    public final void onClick(final View v) {
        CouponFragment.applyCoupon(fragment, null);
    }
}
