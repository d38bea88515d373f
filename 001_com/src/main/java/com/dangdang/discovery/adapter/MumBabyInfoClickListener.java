/*
 * Reports a tap on a single product entry to the MumBabyInfoAdapter's listener, using the position
 * captured at construction, and wraps the call in NBS click tracing and SensorsData tracking.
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
public final class MumBabyInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MumBabyInfoAdapter adapter;
    final int position;

    /**
     * The position is fixed when the adapter creates the listener and is passed to the listener
     * unchanged.
     */
    MumBabyInfoClickListener(MumBabyInfoAdapter mumBabyInfoAdapter, int i) {
        this.adapter = mumBabyInfoAdapter;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30003, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener set, the tap is only traced and tracked.
        if (this.adapter.listener != null) {
            this.adapter.listener.onProductSelected(this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
