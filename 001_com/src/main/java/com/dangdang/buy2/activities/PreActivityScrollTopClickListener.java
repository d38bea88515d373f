/*
 * Click handler for the back-to-top control in ActivityPreActivity. It hides that control and
 * jumps the recycler view to its first item. Instrumentation enter and exit calls wrap the handler
 * and must stay paired on every return, including the patched one.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PreActivityScrollTopClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityPreActivity activity;

    PreActivityScrollTopClickListener(ActivityPreActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3137,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The control is hidden before the jump. scrollToPosition moves the list at once, without
        // a smooth scroll.
        ViewUtils.hide(activity.backTopLayout);
        activity.recyclerView.scrollToPosition(0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
