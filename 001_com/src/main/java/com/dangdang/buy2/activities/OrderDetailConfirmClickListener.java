/*
 * Handles the confirm button of an order-detail dialog. It dismisses the dialog, calls the
 * activity's submitExpress with true, and then opens the stored URL through UrlDispatcher. Dialog
 * tracking runs on both the normal path and the patched early-return path.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderDetailConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    /**
     * Target passed to UrlDispatcher after confirming. It is fixed when the listener is built.
     */
    final String url;

    OrderDetailConfirmClickListener(OrderDetailNewlyActivity orderDetailNewlyActivity, String str) {
        this.activity = orderDetailNewlyActivity;
        this.url = str;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int i) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(i)}, this, changeQuickRedirect, false, 5729, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, i);
            return;
        }
        dialog.dismiss();
        // Called before the URL is opened, so submitExpress runs even if resolving or executing
        // the link throws.
        OrderDetailNewlyActivity.submitExpress(this.activity, true);
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, this.url).execute();
        SensorsDataAutoTrackHelper.trackDialog(dialog, i);
    }
}
