/*
 * Click handler that collapses the e-card detail panel by calling setDetailExpanded(false) on the
 * fragment it was built with.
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
public final class ECardCollapseClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;

    ECardCollapseClickListener2(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The enter call is paired with onClickEventExit on both return paths. If either exit were
        // dropped, the click measurement would be left open.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the proxy reports the call as handled, the collapse is skipped but the
        // instrumentation still exits and the click is still tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12704, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        fragment.setDetailExpanded(false);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
