/*
 * Close handler for the enter header: it removes enterHeaderView from the activity's list, stores
 * the activity's dayStartMillis under "show_enter", and ends the NBS and Sensors Data click
 * tracking.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CloseEnterClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;

    CloseEnterClickListener(RecommendListActivity recommendlistactivity)
    {
        activity = recommendlistactivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the call, the header stays and nothing is stored, and only the
        // tracking calls run.
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 30205, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else
        {
            activity.listView.removeHeaderView(activity.enterHeaderView);
            // The saved value is the activity's field, so it reflects the day start the activity
            // computed, not the moment of the click.
            KvStore.putCommon("show_enter", Long.valueOf(activity.dayStartMillis));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
