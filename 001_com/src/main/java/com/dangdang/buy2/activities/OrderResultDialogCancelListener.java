/*
 * Dialog button listener for OrderResultActivity. Its click only records the dialog and button
 * index with the Sensors tracking helper and takes no action on the activity.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderResultDialogCancelListener implements
        DialogInterface.OnClickListener {
    final OrderResultActivity activity;

    OrderResultDialogCancelListener(
            OrderResultActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(DialogInterface paramDialogInterface,
                              int paramInt) {

        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
    }

}
