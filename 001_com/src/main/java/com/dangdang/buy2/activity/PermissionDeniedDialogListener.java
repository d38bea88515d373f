/*
 * Click handler for another ActivityMainTab dialog. It records the dialog as answered in KvStore,
 * closes it, asks the activity to start its location service, and ends with the Sensors analytics
 * record of the dialog click.
 */
package com.dangdang.buy2.activity;

import android.content.DialogInterface;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PermissionDeniedDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityMainTab mainTab;

    PermissionDeniedDialogListener(ActivityMainTab activityMainTab) {
        this.mainTab = activityMainTab;
    }

    @Override // android.content.DialogInterface.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When a Robust patch handles the click, only the analytics tracking runs. Otherwise
        // tracking happens last, after the location service has been started.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 7052, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // This stores the same key and value as the location dialog. The dialog is dismissed
        // before the location service is started.
        KvStore.getInstance().putInt("show_permission_dialog", 1);
        dialogInterface.dismiss();
        // Any button index reaches this call, because i is only passed on to the tracking helper.
        ActivityMainTab.startLocationService(this.mainTab);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
