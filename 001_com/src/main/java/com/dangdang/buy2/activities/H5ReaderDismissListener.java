/*
 * Dialog button listener for ActivityH5Reader that dismisses the dialog it is attached to. The
 * click is reported to Sensors tracking on both the patched and the normal path.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * H5ReaderDismissListener
 * 关闭对话框
 */
public final class H5ReaderDismissListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityH5Reader reader;

    H5ReaderDismissListener(ActivityH5Reader activityH5Reader) {
        this.reader = activityH5Reader;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When a patch handles the click, the dialog is not dismissed here, but the click is still
        // tracked.
        if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, quickRedirect, false, 3108, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
