/*
 * Turns the end of an order-list request into message 100 on the activity's handler, the code
 * PaymentHandler handles to rebuild the list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/* package */final class PaymentRefreshCallback implements ApiRequest.Callback {
    final WaitPaymentActivity activity;

    /* package */PaymentRefreshCallback(final WaitPaymentActivity activity) {
        super();
        this.activity = activity;

    }

    public final void onFinished() {
        activity.handler.sendEmptyMessage(100);
    }
}
