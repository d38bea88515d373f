/*
 * Dialog button handler that only dismisses the dialog. The customer-service selection activity
 * stays open, and the click is reported to the tracking helper on both paths.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CustomerServiceDismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceSelectActivity activity;
    CustomerServiceDismissDialogListener(CustomerServiceSelectActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // If a patch handles the call, the dismissal is skipped, but tracking still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 4136, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
