/*
 * Applies a successful take-off of one order on the handler's thread. It logs the event, sets the
 * app's orderRemoved flag, notifies the order listener if there is one, then drops the order from
 * the activity's data, selection and adapter. A failed request leaves everything untouched.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.AppLogger;

final class PaymentActionTask implements Runnable {

    final PaymentActionCallback callback;

    PaymentActionTask(final PaymentActionCallback callback) {
        super();
        this.callback = callback;
    }

    public final void run() {

        if (callback.activity.takeOffRequest.isSuccessCode()) {
            AppLogger.logEvent(callback.activity, 1029, 4037, "", 0, 0);

            callback.activity.app.orderRemoved = true;

            if (callback.activity.app.orderListener != null) {
                callback.activity.app.orderListener.onOrderRemoved(callback.orderId);
            }
            callback.activity.removeOrder(callback.orderId);
            // Only the removed order leaves the selection and the adapter; the others stay while the
            // list reloads. The summary is refreshed after.
            if (callback.activity.selectedOrders != null) {
                callback.activity.selectedOrders.retainAll(callback.activity.waitPayOrders);
                callback.activity.refreshSelectionSummary();
            }
            if (callback.activity.orderAdapter != null) {
                // Walking from the last index down keeps the indexes valid while remove shifts
                // later rows left; each row is matched on the id of its first order-info entry.
                for (int i = callback.activity.orderAdapter.getCount() - 1; i >= 0; i--) {
                    if (callback.orderId.equals(callback.activity.orderAdapter.getItem(i).getOrderInfoList().get(0).getOrderid())) {
                        callback.activity.orderAdapter.remove(callback.activity.orderAdapter.getItem(i));
                    }
                }
                callback.activity.orderAdapter.notifyDataSetChanged();
            }
        }
    }
}
