/*
 * Dialog button handler that only dismisses the dialog it was clicked in. The held
 * CreateBookListActivity is not used by the click.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    DismissDialogClickListener2(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // A Robust patch can replace the dismiss. The Sensors Data dialog event is recorded in
        // both branches.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 30499, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
