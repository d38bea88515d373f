/*
 * Dialog button listener that reloads the order detail for the activity's current orderId whenever
 * a button is pressed, and then reports the click to Sensors Data.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final boolean refreshOnDismiss;

    OrderDialogClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
        this.refreshOnDismiss = true;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When the redirected body handles the click, the reload is skipped, but the Sensors
        // dialog tracking still records the click.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 5724, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);//埋点
            return;
        }
        // which is not checked, so any button triggers the reload. orderId is read at click time.
        OrderDetailNewlyActivity.reloadOrderDetail(this.activity, this.activity.orderId);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);//埋点
    }
}
