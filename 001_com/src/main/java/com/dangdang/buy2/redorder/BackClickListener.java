/*
 * Click handler for the cash page's back control. It finishes the owning RedOrderGetCashActivity,
 * and performance instrumentation and analytics click tracking surround that call.
 */
package com.dangdang.buy2.redorder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final RedOrderGetCashActivity activity;

    BackClickListener(final RedOrderGetCashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v)
    {
        // Marks the start of the click for the performance agent. Both return paths below call the
        // matching exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a hot patch handles the click, the exit and tracking calls still run before
        // returning, so the enter call is always paired with an exit and the click is still
        // tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22203, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
