/*
 * Dialog button listener for DeliveryAddActivity that only reports the click to the Sensors Data
 * tracker; it closes nothing and changes no state itself.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogTrackListener2 implements DialogInterface.OnClickListener {
    final DeliveryAddActivity activity;

    DialogTrackListener2(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
