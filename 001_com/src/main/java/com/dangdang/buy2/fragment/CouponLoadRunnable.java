/*
 * Runs after the coupon-clearing request finishes; it reapplies the fragment's current
 * couponNumber only on success, and a failed request changes nothing.
 */
package com.dangdang.buy2.fragment;

/**
 * 清除优惠券
 */
final class CouponLoadRunnable implements Runnable {

    private final CouponLoadCallback callback;

    CouponLoadRunnable(final CouponLoadCallback loadCallback) {
        callback = loadCallback;
    }

    @Override
    public final void run() {
        if (callback.request.isSuccess()) {
            CouponFragment.applyCoupon(callback.fragment, callback.fragment.couponNumber);
        }
    }
}
