/*
 * Dialog button listener that closes DeliveryAddActivity by calling finish whichever button was
 * pressed, as the which value is not examined; the click is reported to Sensors Data on both
 * paths.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;

    FinishDialogClickListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, redirect, false, 4249,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // finish runs before the tracking call, so the click is still reported after the activity
        // starts closing.
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
