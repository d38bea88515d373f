package com.dangdang.buy2.activities;

import com.dangdang.core.log.AppLogger;

final class PaymentActionTask implements Runnable {

    final PaymentActionCallback callback;

    PaymentActionTask(final PaymentActionCallback callback) {
        super();
        this.callback = callback;
    }

    public final void run() {

        // On failure, nothing on screen changes.
        if (callback.activity.takeOffRequest.isSuccessCode()) {
            AppLogger.logEvent(callback.activity, 1029, 4037, "", 0, 0);

            // The app-wide flag and any registered listener are updated before the local lists.
            callback.activity.app.orderRemoved = true;

            if (callback.activity.app.orderListener != null) {
                callback.activity.app.orderListener.onOrderRemoved(callback.orderId);
            }
            callback.activity.removeOrder(callback.orderId);
            // Both whole lists are cleared, not just the removed order. The summary is refreshed
            // after the clear.
            if (callback.activity.waitPayOrders != null) callback.activity.waitPayOrders.clear();
            if (callback.activity.selectedOrders != null) {
                callback.activity.selectedOrders.clear();
                callback.activity.refreshSelectionSummary();
            }
            if (callback.activity.orderAdapter != null) {
                callback.activity.orderAdapter.clear();
                callback.activity.orderAdapter.notifyDataSetChanged();
            }
        }
    }
}
