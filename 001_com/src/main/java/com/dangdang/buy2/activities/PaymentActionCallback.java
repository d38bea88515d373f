/*
 * Reacts to the end of a take-off request for one order by posting a PaymentActionTask, which
 * carries this order id, to the activity's handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/* package */final class PaymentActionCallback implements ApiRequest.Callback {

    final WaitPaymentActivity activity;
    final String orderId;

    /* package */PaymentActionCallback(final WaitPaymentActivity activity, final String orderId) {
        super();
        this.activity = activity;
        this.orderId = orderId;
    }

    public void onFinished() {
        activity.handler.post(new PaymentActionTask(this));
    }
}
