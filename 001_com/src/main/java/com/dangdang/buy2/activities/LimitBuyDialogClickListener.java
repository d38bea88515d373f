/*
 * Handles a button press on a dialog of the limit-buy activity by dismissing the dialog and asking
 * the activity to reload.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class LimitBuyDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewLimitBuyActivity activity;

    LimitBuyDialogClickListener(NewLimitBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // Dialog tracking runs on both return paths.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5193, new Class[]{DialogInterface.class, int.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // The dialog is closed before reLoad runs; which button was pressed is not checked, so
        // every button leads to a reload.
        dialog.dismiss();
        activity.reLoad();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
