/*
 * Handles a dialog button click by dismissing that dialog, unless a PatchProxy redirect takes the
 * call. It then reports the click to SensorsData auto-tracking.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DismissClickListener host;

    DialogDismissListener(DismissClickListener dismissClickListener) {
        this.host = dismissClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 28, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dialogInterface.dismiss();
        }
        // Sits outside the PatchProxy check, so the click is tracked even when a redirect handled
        // it.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
