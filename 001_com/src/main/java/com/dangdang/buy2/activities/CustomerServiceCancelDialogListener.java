/*
 * Dialog button handler for the customer-service selection screen that dismisses the dialog and
 * leaves the activity running.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CustomerServiceCancelDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceSelectActivity activity;

    CustomerServiceCancelDialogListener(CustomerServiceSelectActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // A patch that handles the call skips the dismissal, but the dialog click is still
        // reported to the tracking helper.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 4134, new Class[]{DialogInterface.class, int.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Unlike the exit listeners, no finish() follows, so the user stays on the selection
        // screen.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
