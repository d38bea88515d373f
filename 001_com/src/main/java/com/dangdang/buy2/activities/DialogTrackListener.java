package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Dialog button listener that only records the click with Sensors analytics. The activity field is
 * not read here.
 */
public final class DialogTrackListener implements DialogInterface.OnClickListener {
    final OrderDetailNewlyActivity activity;

    DialogTrackListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
