/*
 * After the address request's checkResponse passes, returns RESULT_OK with the order's id under
 * ORDER_ID and closes the receiver edit screen; otherwise the screen stays open.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.request.ApiRequest;

final class ReceiverUpdateCallback implements ApiRequest.Callback {

    final UpdateReceiverActivity activity;

    ReceiverUpdateCallback(final UpdateReceiverActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        if (activity.addressRequest.checkResponse()) {
            final Intent data = new Intent();
            data.putExtra("ORDER_ID", activity.orderDetail.OrderId);
            activity.setResult(android.app.Activity.RESULT_OK, data);
            activity.finish();
        }
    }

}
