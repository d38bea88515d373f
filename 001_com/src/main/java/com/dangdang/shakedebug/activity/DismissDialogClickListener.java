/*
 * Closes a DebugToolsPanel when a view is clicked, using dismissAllowingStateLoss so the dismissal
 * still goes through after the host's state has been saved. Each path closes the NBS click event
 * opened on entry and then reports the click for tracking.
 */
package com.dangdang.shakedebug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DismissDialogClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final DebugToolsPanel panel;

    DismissDialogClickListener(final DebugToolsPanel panel) {
        this.panel = panel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch replaces the dismissal, but the exit and tracking calls still run so
        // the entry call above stays balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38420, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        panel.dismissAllowingStateLoss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
