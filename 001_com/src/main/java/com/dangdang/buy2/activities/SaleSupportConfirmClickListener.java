package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Confirm button of a dialog. It passes the target fixed when the dialog was built to
 * submitReturnRequest.
 */
public final class SaleSupportConfirmClickListener implements DialogInterface.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;
    final String target;

    SaleSupportConfirmClickListener(RXProductSaleSupportActivity activity, String target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When PatchProxy handles the call, submitReturnRequest is skipped but the click is still
        // tracked.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 6263, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        this.activity.submitReturnRequest(this.target);
        // Tracking runs only after submitReturnRequest returns.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
