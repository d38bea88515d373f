/*
 * Click handler for the order-selection screen that asks the activity to load more orders. Enter
 * and exit instrumentation and click tracking wrap the call.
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
public final class OrderSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceOrderSelectActivity activity;

    OrderSelectClickListener(CustomerServiceOrderSelectActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch takes the call, loading is skipped, but the exit and click-tracking calls
        // still run, keeping the earlier enter call paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4123, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The activity decides what to load; the listener passes it no page or state.
        activity.loadMore();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
