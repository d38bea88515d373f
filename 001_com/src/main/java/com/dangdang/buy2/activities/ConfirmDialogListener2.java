/*
 * Handles a click on a dialog button on the after-sale details screen. The click sends the cancel
 * request through the activity's static cancelReverseApply and then reports the dialog click to
 * analytics.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXSaleAfterSelectDetailsActivity activity;
    ConfirmDialogListener2(RXSaleAfterSelectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        // If a hot patch handles the call, the cancel request is skipped, but the dialog click is still
        // tracked.
        if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, changeQuickRedirect, false, 6287, new Class[]{DialogInterface.class, int.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // The cancel goes through a static helper that takes the activity, so the request setup
        // stays in the activity. Tracking follows on both this path and the patched one.
        RXSaleAfterSelectDetailsActivity.cancelReverseApply(this.activity);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
