/*
 * Dialog button handler whose only work is to report the click and its button index to Sensors
 * analytics. Unlike the listeners here that do real work, it makes no PatchProxy check.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderDetailDialogTrackListener implements android.content.DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailDialogTrackListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
