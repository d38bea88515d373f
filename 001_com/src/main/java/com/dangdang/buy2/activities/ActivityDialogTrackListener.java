/*
 * Dialog button listener for the order detail screen whose only action is to report the dialog and
 * the clicked button index to Sensors Data tracking.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ActivityDialogTrackListener implements DialogInterface.OnClickListener {
    final OrderDetailNewlyActivity activity;

    ActivityDialogTrackListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is passed through unchanged, whichever button was pressed.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
