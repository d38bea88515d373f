/*
 * Dialog click handler that clears browse history. It deletes all stored history through
 * DDBusinessUtils, refreshes the browse screen with a null list, and then reports the dialog click
 * to the analytics helper.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ClearHistoryDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrowseActivity activity;

    ClearHistoryDialogListener(BrowseActivity browseActivity) {
        this.activity = browseActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog click is still tracked when a patch handles the call.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3615, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // Stored history is deleted before refreshHistory(null), so the screen update follows the
        // stored state.
        DDBusinessUtils.deleteAllHistory(this.activity);
        this.activity.refreshHistory(null);
        // On the normal path, tracking runs last, after the history has been removed.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
