/*
 * Dialog button handler that passes a click on to OrderDetailNewlyActivity.access$25000 for the
 * activity it was built with. It then records the dialog click through the Sensors auto-track
 * helper.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;

    ConfirmDialogListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When the Robust patch proxy reports isSupported, a patch has run in place of this body.
        // Only the tracking call is made before returning, so the click is still recorded.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, redirect, false, 5711, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        OrderDetailNewlyActivity.access$25000(this.activity);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
