/*
 * Handles a dialog button on the book detail screen by only reporting the click to Sensors
 * analytics. It changes no state and, unlike the other listeners here, has no Robust redirect.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PublishBookDetailDialogClickListener implements DialogInterface.OnClickListener {
    final PublishBookDetailActivity activity;

    PublishBookDetailDialogClickListener(PublishBookDetailActivity paramPublishBookDetailActivity) {
        this.activity = paramPublishBookDetailActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
    }
}
