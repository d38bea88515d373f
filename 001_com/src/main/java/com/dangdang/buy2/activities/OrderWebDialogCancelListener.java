/*
 * Negative-button listener for the reader-download dialog built by OrderWebViewClient. The click
 * is only recorded with Sensors tracking, and nothing else is started.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderWebDialogCancelListener implements
        DialogInterface.OnClickListener {
    OrderWebDialogCancelListener(OrderWebViewClient orderWebViewClient) {
        super();
        parent = orderWebViewClient;
    }

    final OrderWebViewClient parent;

    @SensorsDataInstrumented
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface,paramInt);
    }

}
