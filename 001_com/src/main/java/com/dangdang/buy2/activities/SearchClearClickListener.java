/*
 * Clears the order list's search input when its clear control is tapped. Network and Sensors click
 * tracking wrap the action on both the normal path and the patched path.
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
public final class SearchClearClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderListActivity activity;

    SearchClearClickListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit and tracking calls are repeated before the early return so that each
        // onClickEventEnter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5804, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the text is reset. Any TextWatcher on searchInput is notified as it would be for
        // typed input.
        this.activity.searchInput.setText("");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
