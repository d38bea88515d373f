/*
 * Closes the red-paper history activity when the bound view is clicked, between the
 * click-instrumentation enter and exit calls and an analytics report. A supported PatchProxy
 * result replaces the finish, but the event is still closed and tracked on that path too.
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
public final class FinishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RedPaperHistoryActivity activity;
    FinishClickListener(RedPaperHistoryActivity recommendInfoActivity) {
        this.activity = recommendInfoActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6301, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // finish only ends this activity. The exit and tracking calls still run afterwards because
        // they use the view, not the activity.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
