/*
 * View click handler that dismisses OrderDetailActivity's cancelDialog. It uses the same NBS enter
 * and exit steps and the same Sensors tracking as the other view listeners here.
 * CountdownTextUpdater works on the same dialog and cancels it when the countdown ends.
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
public final class DismissDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    DismissDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy call skips the dismiss, but the NBS exit and the click tracking
        // still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5560, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // cancelDialog must already be assigned before this view can be clicked.
        activity.cancelDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
