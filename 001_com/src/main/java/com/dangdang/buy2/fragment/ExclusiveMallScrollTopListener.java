/*
 * Back-to-top click handler for the exclusive mall list that scrolls mallRecyclerView to its first
 * item.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ExclusiveMallScrollTopListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ExclusiveMallFragment fragment;

    ExclusiveMallScrollTopListener(ExclusiveMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Every exit path after this enter call runs onClickEventExit and trackViewOnClick, so the
        // click is closed out and tracked even when the proxy handles it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12722, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Unlike the e-card back-to-top handler, this one changes no scroll offset and no button
        // visibility.
        fragment.mallRecyclerView.scrollToPosition(0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
