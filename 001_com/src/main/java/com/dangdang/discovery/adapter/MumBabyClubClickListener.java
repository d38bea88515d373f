/*
 * Click handler that asks the MumBabyClubAdapter's action listener to refresh, passing the fixed
 * argument 1 on every unpatched click, and otherwise only records the click for instrumentation.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MumBabyClubClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MumBabyClubAdapter adapter;

    /**
     * Holds only the adapter; the action listener is looked up at click time, so one set after
     * construction still receives the call.
     */
    MumBabyClubClickListener(MumBabyClubAdapter mumBabyClubAdapter) {
        this.adapter = mumBabyClubAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29994, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no action listener set, nothing is refreshed, but the click is still traced and
        // tracked.
        if (this.adapter.actionListener != null) {
            this.adapter.actionListener.onRefresh(1);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
