/*
 * Negative-button listener for the split-order payment prompt built by
 * OrderButtonItemClickListener. Its handler only reports the dialog click to the analytics
 * tracker.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    final OrderButtonItemClickListener outer;

    DialogDismissListener(OrderButtonItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
