/*
 * Negative-button handler for the split-order payment prompt. It takes no order action, so
 * choosing it leaves payment untouched, and only the dialog click is recorded for tracking.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    final OrderDetailButtonClickListener parent;

    DismissDialogListener(OrderDetailButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
