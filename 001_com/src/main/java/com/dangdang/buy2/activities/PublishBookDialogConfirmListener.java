/*
 * Confirm-button handler for a dialog on PublishBookDetailActivity. It calls
 * toggleFocusBook(false) on the activity, then reports the dialog click to
 * SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PublishBookDialogConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookDialogConfirmListener(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 6096, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.activity.toggleFocusBook(false);
        }
        // Tracking sits outside the PatchProxy check, so the click is reported even when the patch
        // handles it.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
