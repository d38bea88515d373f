/*
 * Routes a tap on a view to MumBabyClubAdapter's static onProductClick, passing the adapter and
 * the tapped view, and wraps the call in NBS click tracing and SensorsData tracking.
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
public final class MumBabyClubItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MumBabyClubAdapter adapter;

    MumBabyClubItemClickListener(MumBabyClubAdapter mumBabyClubAdapter) {
        this.adapter = mumBabyClubAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the static call is skipped, but the trace is still
        // closed and the click tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29995, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // There is no listener null check here; the static method is called on every unpatched
        // click.
        MumBabyClubAdapter.onProductClick(this.adapter, v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
