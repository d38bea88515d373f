/*
 * Dialog button handler that makes OrderDetailActivity run queryClearOrder, whatever button index
 * is passed, and then records the dialog click in Sensors analytics.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    ConfirmDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // If PatchProxy takes the call, queryClearOrder is skipped but tracking still happens.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5556, new Class[]{DialogInterface.class, int.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        activity.queryClearOrder();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
