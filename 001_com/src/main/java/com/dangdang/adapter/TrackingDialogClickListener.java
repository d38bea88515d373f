/*
 * Dialog button handler that only reports the click to the analytics tracking helper; it keeps a
 * ProductAdapter reference but does nothing else with the dialog or the adapter.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class TrackingDialogClickListener implements DialogInterface.OnClickListener {
    final ProductAdapter owner;

    TrackingDialogClickListener(ProductAdapter owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
