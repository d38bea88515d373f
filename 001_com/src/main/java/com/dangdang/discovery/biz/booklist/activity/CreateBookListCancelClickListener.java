/*
 * Dialog button handler that finishes CreateBookListActivity and then records the dialog click
 * with Sensors Data.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CreateBookListCancelClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    CreateBookListCancelClickListener(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When a Robust patch takes over, the body is skipped but the dialog click is still
        // tracked, so the event is logged on both paths.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 30498, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
