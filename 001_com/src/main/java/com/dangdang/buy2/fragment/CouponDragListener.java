/*
 * When the coupon panel is slid out, calls CouponFragment.applyCoupon with a null coupon number,
 * the same call the click listener makes.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.DragableView;

final class CouponDragListener implements DragableView.OnSlideOutListener {

    private final CouponFragment fragment;

    CouponDragListener(final CouponFragment couponFragment) {
        fragment = couponFragment;
    }

    @Override
    public final void onSlideOut() {
        CouponFragment.applyCoupon(fragment, null);
    }
}
