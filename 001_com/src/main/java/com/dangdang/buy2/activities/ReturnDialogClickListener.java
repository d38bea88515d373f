/*
 * Dialog button handler that closes the dialog and shows a fixed toast saying the goods are not
 * yet signed for, so no return or exchange is needed. It takes no other action on the order.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ReturnDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    ReturnDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5576, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dialog.dismiss();
            ToastManager.with(this.activity.mContext).show("您的货物未签收，无需操作退换货");
        }
        // The tracking call sits outside the patch check, so it runs even when a patch takes over
        // the click.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
