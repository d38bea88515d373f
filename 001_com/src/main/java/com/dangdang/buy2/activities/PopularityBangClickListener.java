/*
 * Handles a click on the popularity page by asking the owning activity to share. The call runs
 * inside click instrumentation for two analytics libraries.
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
public final class PopularityBangClickListener implements View.OnClickListener {
    /**
     * Robust redirect shared by all instances. When PatchProxy reports a call as supported, the
     * redirected code runs in place of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    final PopularityBangBaseActivity activity;

    PopularityBangClickListener(PopularityBangBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // The early return still closes the instrumentation and records the click, so enter and
        // exit stay paired on both paths.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 5981, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        this.activity.share();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
