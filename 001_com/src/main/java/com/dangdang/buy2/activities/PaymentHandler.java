/*
 * Rebuilds the wait-payment list when message 100 arrives. On a successful load it replaces
 * waitPayOrders with the loader's list, flags each order "y", selects all of them and hands the
 * list to the adapter; an empty result shows the no-data layout instead. Later checks for error
 * code 2, or for a null or empty list, also show the no-data layout and hide the merge bar. Other
 * message codes are ignored.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.model.OrderType;

final class PaymentHandler extends Handler {

    final WaitPaymentActivity activity;

    /* package */PaymentHandler(final WaitPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                if (activity.orderLoader != null && activity.orderLoader.isSuccess()) {
                    if (activity.orderAdapter != null) {
                        activity.orderAdapter.clear();
                    }
                    if (activity.waitPayOrders != null) {
                        // When selectedOrders still refers to this list from a previous load,
                        // clearing the list empties the selection too.
                        activity.waitPayOrders.clear();
                    }
                    activity.waitPayOrders = activity.orderLoader.getOrderList();
                    if (activity.waitPayOrders.size() != 0) {
                        activity.orderListView.setVisibility(View.VISIBLE);
                        activity.noDataLayout.setVisibility(View.GONE);

                        for (OrderType order : activity.waitPayOrders) {
                            order.setFlag("y");
                        }

                        // 默认已选
                        activity.selectedOrders = activity.waitPayOrders;
                        // Each loaded order goes through updateSelection as selected; for example,
                        // three loaded orders give three calls with true.
                        if (activity.selectedOrders != null && !activity.selectedOrders.isEmpty()) {
                            for (OrderType order : activity.selectedOrders) {
                                WaitPaymentActivity.updateSelection(activity, true, order);
                            }
                        }

                        activity.orderListView.setVisibility(View.VISIBLE);
                        activity.orderAdapter.setOrders(activity.waitPayOrders);
                        activity.orderAdapter.setListener(activity);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.orderListView.setVisibility(View.GONE);
                        activity.mergeLayout.setVisibility(View.GONE);
                        // break skips the error-code and empty-list checks below, which would only
                        // repeat the no-data state set here.
                        break;
                    }
                }
                // Error code 2 shows the no-data layout even when the load did not succeed.
                if (activity.orderLoader.getErrorCode() == 2) {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.mergeLayout.setVisibility(View.GONE);
                }

                if (activity.waitPayOrders == null || activity.waitPayOrders.isEmpty()) {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.mergeLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
