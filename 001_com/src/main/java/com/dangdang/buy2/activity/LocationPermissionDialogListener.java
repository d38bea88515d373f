/*
 * Click handler for a dialog shown by ActivityMainTab. It records the dialog as answered, tells
 * the user in a short toast to grant location permission in the phone settings, and closes the
 * dialog.
 */
package com.dangdang.buy2.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityMainTab mainTab;

    LocationPermissionDialogListener(ActivityMainTab activityMainTab) {
        this.mainTab = activityMainTab;
    }

    @Override // android.content.DialogInterface.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Sensors analytics tracking of the click runs on both the patched early return and the
        // normal path, so every click is recorded once.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 7049, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // The button index i is not checked, so any button of the dialog takes this path.
        KvStore.getInstance().putInt("show_permission_dialog", 1);
        Toast.makeText(this.mainTab, "需在手机设置中打开示例商城的位置信息权限。", Toast.LENGTH_SHORT).show();
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
