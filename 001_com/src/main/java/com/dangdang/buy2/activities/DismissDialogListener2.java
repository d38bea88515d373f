/*
 * Dialog button listener for GiftCardBatchBindActivity that closes the dialog it was clicked in
 * and reports the click to SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindActivity activity;

    DismissDialogListener2(GiftCardBatchBindActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // A patch can take over the click. The tracking call is made on that path too, so each
        // click is reported once either way.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 4476, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // dismiss() closes the dialog without firing a cancel listener, unlike cancel().
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
