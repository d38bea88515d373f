/*
 * Dialog button listener that dismisses the dialog whose button was pressed and records the click
 * with SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PreActivityDismissDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityPreActivity activity;

    PreActivityDismissDialogListener(ActivityPreActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // When a Robust patch handles the click, the dialog is left open, but the click is still
        // tracked.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 3142,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Dismissing through the passed-in DialogInterface works for whichever dialog carries this
        // listener, whatever button index which holds.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
