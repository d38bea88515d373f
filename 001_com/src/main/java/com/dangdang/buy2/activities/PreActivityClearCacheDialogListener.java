/*
 * Dialog button listener that opens the permission settings screen through PermissionUtils, using
 * ActivityPreActivity's context. The dialog is not dismissed in this code.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PreActivityClearCacheDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityPreActivity activity;

    PreActivityClearCacheDialogListener(ActivityPreActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 3141,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Both the patched and the normal path record the dialog click, so the tracking call
            // sits before each return.
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Needs the activity's mContext to be set when the button is pressed.
        PermissionUtils.openPermissionSettings(activity.mContext);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
