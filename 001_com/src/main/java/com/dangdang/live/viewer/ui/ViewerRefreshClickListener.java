/*
 * Click handler that asks the activity to refresh, wrapped in the click tracking enter and exit
 * calls used by the other view listeners.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 刷新
 */
@NBSInstrumented
public final class ViewerRefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    ViewerRefreshClickListener(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        // Every return path calls onClickEventExit after onClickEventEnter, so a patched call
        // leaves no open tracking event.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35857, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each tap calls refresh() directly, with no state check in this listener.
        activity.refresh();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
