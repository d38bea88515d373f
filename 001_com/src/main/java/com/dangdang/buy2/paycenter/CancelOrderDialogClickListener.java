/*
 * Dialog button handler that sends a cancel request for the current order and closes the pay
 * center at once. The request is fire-and-forget: its callback is null, and finish() does not wait
 * for a reply.
 */
package com.dangdang.buy2.paycenter;

import android.content.DialogInterface;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CancelOrderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CancelOrderDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayCenterActivity activity;

    CancelOrderDialogClickListener(final DDPayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(n)}, this, patchRedirect, false, 20525, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, n);
            return;
        }
        // Only the first comma-separated id in orderInfo is cancelled. For "1001,1002" the request
        // carries "1001", and an orderInfo with no comma is sent whole.
        new CancelOrderRequest(this.activity.hostContext, this.activity.orderInfo.split(",")[0]).asyncRequest((ApiRequest2.RequestCallback)null);
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, n);
    }
}
