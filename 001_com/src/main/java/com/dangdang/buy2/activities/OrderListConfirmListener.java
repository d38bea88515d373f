/*
 * Confirm handler for an order list dialog. It asks the activity to start the cancel-order screen
 * for the stored order id and list position, and then reports the click to Sensors tracking.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderListConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderListActivity activity;

    final String orderId;

    /**
     * Position of the order in the list, captured when the dialog is built and passed unchanged to
     * startCancelOrderActivity.
     */
    final int position;

    OrderListConfirmListener(OrderListActivity orderListActivity, String str, int i) {
        this.activity = orderListActivity;
        this.orderId = str;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int i) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(i)}, this, changeQuickRedirect, false, 5811, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, i);
            return;
        }
        // The two false flags and the null argument are fixed for this handler; only orderId and
        // position vary between dialogs.
        this.activity.startCancelOrderActivity(this.orderId, false, false, null, this.position);
        SensorsDataAutoTrackHelper.trackDialog(dialog, i);
    }
}
