/*
 * Click handler that jumps DiscoveryGoodshoppActivity's goodshoppList back to its first position.
 * The activity owns the list, and this listener reads it from the activity on each click.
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
public final class DiscoveryScrollTopListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final  DiscoveryGoodshoppActivity activity;

    DiscoveryScrollTopListener(DiscoveryGoodshoppActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the exit and tracking calls still run, so every
        // onClickEventEnter is paired with an onClickEventExit and a trackViewOnClick.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4285, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The list is read from the activity at click time, so this listener keeps no reference of
        // its own to it.
        this.activity.goodshoppList.scrollToPosition(0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
