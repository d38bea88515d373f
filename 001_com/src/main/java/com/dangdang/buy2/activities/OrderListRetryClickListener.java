/*
 * Retry button handler for the order list: a click calls reloadCurrentTab on the activity, wrapped
 * in NBS click enter/exit events and a Sensors click track.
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
public final class OrderListRetryClickListener
        implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    OrderListRetryClickListener(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // If the Robust redirect handles the click, the reload is skipped, but the NBS exit and
        // the Sensors track still run, so the enter/exit pair stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5835, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        activity.reloadCurrentTab();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
