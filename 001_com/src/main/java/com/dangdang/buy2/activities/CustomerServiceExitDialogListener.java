/*
 * Dialog button handler that closes the dialog and ends the customer-service selection activity,
 * with the click reported for tracking on every path.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CustomerServiceExitDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceSelectActivity activity;

    CustomerServiceExitDialogListener(CustomerServiceSelectActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // A patch that supports this call replaces both the dismissal and the finish; only the
        // tracking call remains.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 4133, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        dialog.dismiss();
        // finish() runs after dismiss(), so the dialog is gone before the activity starts closing.
        activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
