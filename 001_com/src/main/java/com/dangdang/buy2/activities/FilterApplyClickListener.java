/*
 * Click handler that tells FilterActivity's filter helper to apply the current filter. Each path
 * through onClick closes the instrumentation enter event and reports the click to analytics.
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
public final class FilterApplyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final FilterActivity activity;

    FilterApplyClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // This enter call is paired with onClickEventExit on both branches below, including the
        // patched one.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, applyFilter is not called, but the exit and click
        // tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 4388, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // The activity's filterHelper is read at click time, so it must be set before the user
            // can tap.
            this.activity.filterHelper.applyFilter();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
