/*
 * Scrolls the recommendation list back to its first item when clicked.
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
public final class RecommendListScrollTopListener implements View.OnClickListener
{
    public static ChangeQuickRedirect changeRedirect;
    final RecommendListActivity activity;

    RecommendListScrollTopListener(RecommendListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[] { view }, this, changeRedirect, false, 30192, new Class[] { View.class }, Void.TYPE).isSupported)
            this.activity.listView.setSelection(0);
        // The exit and tracking calls sit outside the patch check, so they run for every click,
        // whether a patch handles it or not.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
