/*
 * When the order request finishes, posts a step to the activity's handler. That step clears the
 * adapter and then either refills it with the request's orders and shows the list, or shows the
 * empty note and hides the list.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.OrderType;
import com.dangdang.request.ApiRequest;

import java.util.List;

/**
 * Fills the waiting-for-delivery list once its order request finishes; with no order the empty note shows.
 */
final class WaitDeliveryCallback implements ApiRequest.Callback {
    final DDWaitDeliveryActivity activity;

    WaitDeliveryCallback(DDWaitDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        // Posting runs the view updates on the handler's thread rather than on whichever thread
        // calls onFinished.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // A failed request is treated like an empty one. The adapter is cleared before
                // either branch, so orders from an earlier load never stay on screen.
                List<OrderType> orders = activity.deliveryRequest.isSuccess() ? activity.deliveryRequest.getOrderList() : null;
                activity.adapter.clear();
                if (orders == null || orders.isEmpty()) {
                    activity.noMsgLayout.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                    return;
                }
                activity.adapter.addAll(orders);
                activity.noMsgLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
        });
    }
}
