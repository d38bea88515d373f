package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect redirectTarget;
    final WebActivityClient webClient;

    CancelClickListener(WebActivityClient webClient) {
        this.webClient = webClient;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // If a Robust patch has taken over this method, the body is skipped, but the click is
        // still reported to SensorsData, so tracking happens on both paths.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, redirectTarget, false, 6900, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
