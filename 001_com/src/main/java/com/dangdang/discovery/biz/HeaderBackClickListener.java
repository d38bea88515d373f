/*
 * Click handler for the header bar of RecommendListActivity that finishes the activity when the
 * clicked view is header_back, wrapping the click in NBS and Sensors Data tracking.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HeaderBackClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;

    HeaderBackClickListener(RecommendListActivity recommendlistactivity)
    {
        activity = recommendlistactivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy handles the click, the activity is left open and only the tracking calls
        // run.
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 30206, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Checking the id lets the same listener be set on other views without closing the screen
        // for them; only header_back finishes it.
        if (view.getId() == com.dangdang.discovery.R.id.header_back)
            activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
