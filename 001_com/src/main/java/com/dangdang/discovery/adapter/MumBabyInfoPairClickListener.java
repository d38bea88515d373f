/*
 * Carries two positions captured at construction and hands them to the MumBabyInfoAdapter
 * listener's onProductPositionSelected, first then second. The call is wrapped in NBS click
 * tracing and SensorsData tracking.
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
public final class MumBabyInfoPairClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MumBabyInfoAdapter adapter;

    final int firstPosition;

    final int secondPosition;

    /**
     * Both positions are fixed at construction; for example, a listener built with 2 and 5 reports
     * (2, 5) on every tap.
     */
    MumBabyInfoPairClickListener(MumBabyInfoAdapter mumBabyInfoAdapter, int i, int secondPosition) {
        this.adapter = mumBabyInfoAdapter;
        this.firstPosition = i;
        this.secondPosition = secondPosition;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30004, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Skipped when no listener is set; the trace still closes and the click is still tracked
        // on this path.
        if (this.adapter.listener != null) {
            this.adapter.listener.onProductPositionSelected(this.firstPosition, this.secondPosition);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
