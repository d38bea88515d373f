/*
 * Dialog button handler for an order that has not been signed for. It dismisses the dialog and
 * shows a toast saying the goods are unsigned and no return or exchange is needed. It starts no
 * request and changes no order state.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderDetailNotReceivedListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    OrderDetailNotReceivedListener(OrderDetailNewlyActivity orderDetailNewlyActivity) {
        this.activity = orderDetailNewlyActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int i) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(i)}, this, changeQuickRedirect, false, 5730, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, i);
            return;
        }
        dialog.dismiss();
        // Uses the activity's mContext rather than the dialog, so the toast stays on screen after
        // the dialog is dismissed on the line above.
        ToastManager.with(this.activity.mContext).show("您的货物未签收，无需操作退换货");
        SensorsDataAutoTrackHelper.trackDialog(dialog, i);
    }
}
