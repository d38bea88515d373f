/*
 * Applies a finished coupon request's outcome: on success it applies the fragment's current
 * couponNumber, and on failure it marks the coupon at the callback's position as not checkable and
 * refreshes the adapter.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.model.Coupon;

final class CouponCheckRunnable implements Runnable {

    private final CouponCheckCallback callback;

    CouponCheckRunnable(final CouponCheckCallback checkCallback) {
        callback = checkCallback;
    }

    @Override
    public final void run() {
        if (callback.request.isSuccess()) {
            CouponFragment.applyCoupon(callback.fragment, callback.fragment.couponNumber);
        } else {
            /* 使用失败，该券设为不可选 */
            ((Coupon) callback.fragment.couponAdapter.getItem(callback.position)).setCanChecked(false);
            callback.fragment.couponAdapter.notifyDataSetChanged();
        }
    }
}
