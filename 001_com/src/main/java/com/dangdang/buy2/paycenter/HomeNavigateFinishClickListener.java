/*
 * View click listener on the pay result screen that asks RouteLogger to open tab 0 from the
 * activity's mContext and then finishes the activity. NetworkBench and Sensors tracking wrap the
 * click.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.core.controller.RouteLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeNavigateFinishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayResultActivity activity;

    HomeNavigateFinishClickListener(final DDPayResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On a supported patch, both the tab switch and finish() are skipped; only the tracking
        // calls run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20545, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The tab is opened before finish(), so the activity closes only after the navigation
        // request has been made.
        RouteLogger.openTab(this.activity.mContext, 0);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
