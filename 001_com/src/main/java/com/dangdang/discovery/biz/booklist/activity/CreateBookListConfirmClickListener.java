/*
 * Dialog button handler that tells CreateBookListActivity to publish the book list and then
 * records the dialog click with Sensors Data.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CreateBookListConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    CreateBookListConfirmClickListener(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // If a Robust patch claims the call, publishing is skipped here. trackDialog still runs on
        // that path, so analytics see the click either way.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 30500, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        activity.publishBookList();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
