/*
 * Closes AddCartActivity when the bound view is clicked. The work is wrapped in click
 * instrumentation enter and exit calls, and the click is reported to the analytics tracker.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddCartCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final AddCartActivity activity;

    AddCartCloseClickListener(AddCartActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick( View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit and tracking calls are repeated on this early-return path, so every click that
        // enters instrumentation is also closed, whether or not the patch proxy handles it.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3321, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
