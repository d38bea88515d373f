/*
 * Dialog button handler that dismisses the dialog and then finishes the customer-service selection
 * activity, reporting the click to the tracking helper on both paths.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CustomerServiceConfirmExitListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceSelectActivity activity;

    CustomerServiceConfirmExitListener(CustomerServiceSelectActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // which is boxed for the patch argument array. A handled call skips both the dismissal and
        // the finish but still reports the click.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 4135, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The dialog is dismissed before finish() so it is not left showing when the activity's
        // window goes away.
        dialog.dismiss();
        activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
