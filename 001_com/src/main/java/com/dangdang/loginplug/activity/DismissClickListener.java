/*
 * Handles the positive button of the login-failure dialog built in LoginResultRunnable, and only
 * dismisses the dialog.
 */
package com.dangdang.loginplug.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LoginResultRunnable parent;

    DismissClickListener(LoginResultRunnable loginResultRunnable) {
        this.parent = loginResultRunnable;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches report the click with trackDialog, so the event is logged once whether the
        // normal body or a patch handles the click.
        if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 36085, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
