/*
 * Dialog click listener that only records the dialog and the pressed button with
 * SensorsDataAutoTrackHelper; it holds an OrderDetailActivity but does nothing else with the
 * click.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderDialogTrackListener implements android.content.DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDialogTrackListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
