/*
 * Click handler for the single button of the error dialog built in BindWXBindCallback: it closes
 * the dialog and reports result code 7, with no data, through the owning fragment's navigator.
 */
package com.dangdang.verify.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BindWXErrorDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BindWXBindCallback parent;

    BindWXErrorDialogListener(BindWXBindCallback parent) {
        this.parent = parent;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // Dialog tracking runs on both the patched and the normal path, so each click is recorded
        // either way.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 39341, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        dialog.dismiss();
        // The navigator is reached through the parent callback, because this listener holds no
        // fragment reference of its own.
        this.parent.fragment.navigator.onResult(7, null);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
