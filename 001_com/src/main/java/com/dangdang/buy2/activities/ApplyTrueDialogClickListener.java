/*
 * Dialog button handler for OrderDetailActivity that passes a fixed true value to setFavorite and
 * then reports the dialog click to Sensors analytics.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ApplyTrueDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    /**
     * Set only by the constructor, so it is always true.
     */
    final boolean flag;

    ApplyTrueDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
        this.flag = true;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When PatchProxy reports the call as supported, the body is skipped and setFavorite does
        // not run, but the dialog click is still tracked before returning.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5568, new Class[]{DialogInterface.class, int.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        activity.setFavorite(flag);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
