package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OpenAppClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect redirectTarget;
    final WebActivityClient webClient;
    final String url;

    OpenAppClickListener(WebActivityClient webClient, String str) {
        this.webClient = webClient;
        this.url = str;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // A patched implementation replaces the body, but the dialog click is still tracked.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, redirectTarget, false, 6901, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        dialog.dismiss();
        UrlDispatcher.getInstance().resolveAction(webClient.activity.mContext, url).start();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
