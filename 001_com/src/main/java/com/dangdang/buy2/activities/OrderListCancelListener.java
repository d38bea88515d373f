/*
 * Cancel button handler for an order list dialog. It does nothing beyond reporting the press to
 * SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderListCancelListener implements DialogInterface.OnClickListener {
    final OrderListActivity activity;

    OrderListCancelListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
