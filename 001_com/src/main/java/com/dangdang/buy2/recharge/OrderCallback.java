/*
 * Completion callback for the recharge order request: on a success code from orderTask it posts
 * -1000012 so the handler routes to payment or orders; failures post nothing.
 */
package com.dangdang.buy2.recharge;

import com.dangdang.request.ApiRequest;

final class OrderCallback implements ApiRequest.Callback {
    final ActivityConfirmChargeInfo activity;

    OrderCallback(ActivityConfirmChargeInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        if (this.activity.orderTask.isSuccessCode())
            this.activity.handler.sendEmptyMessage(-1000012);
    }
}
