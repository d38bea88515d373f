/*
 * Click handler that logs a "mybaby" event through AppLogger and opens EditChildInfoActivity from
 * RecommendListActivity, with NBS and Sensors Data tracking around the click.
 */
package com.dangdang.discovery.biz;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyBabyClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;

    MyBabyClickListener(RecommendListActivity recommendlistactivity)
    {
        activity = recommendlistactivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the click, neither the log event nor the navigation happens.
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 30204, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else
        {
            // The event is logged before the new activity is started, so it is recorded even if
            // starting the activity throws.
            AppLogger.logEvent(activity.appContext, 1751, 6857, "", "", 0, "model_name=mybaby");
            // Unlike OpenBabyEditClickListener, this attaches no "babyinfos" extra, so the edit
            // screen starts without the activity's baby list.
            activity.startActivity(new Intent(activity, EditChildInfoActivity.class));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
