/*
 * Runs when the coupon activation request finishes and turns its outcome into a message for the
 * screen's handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/** Hands the finished activation request's outcome to the screen's handler. */
final class ActivateCouponHandlerCallback implements ApiRequest.Callback {
    final ActivateCouponActivity activity;

    ActivateCouponHandlerCallback(ActivateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        boolean success = activity.couponRequest.isSuccess();
        // what is 1 on success and 0 otherwise, and obj carries the request's error text;
        // sendToTarget queues it on activity.handler.
        activity.handler.obtainMessage(success ? 1 : 0, activity.couponRequest.getErrorMsg()).sendToTarget();
    }
}
