/*
 * Closes a CoinOrderActivity dialog when its button is pressed, and records the click with Sensors
 * dialog tracking.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CoinOrderDismissListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CoinOrderActivity activity;

    CoinOrderDismissListener(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When a patch handles the call, the dialog is not dismissed here, but the click is still
        // tracked.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, 3767, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // The dismiss goes through the DialogInterface passed in, so whichever dialog this
        // listener is attached to is closed.
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
