/*
 * Treats a tap on the back view of the legend search address container as a cancel by calling the
 * fragment's selectCancel, the same action the cancel listener takes.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LegendSearchBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendSearchAddressContainerFragment fragment;

    LegendSearchBackClickListener(LegendSearchAddressContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // This enter call is paired with onClickEventExit and trackViewOnClick in both branches
        // below, so either way out leaves the click instrumentation balanced.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7094, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            // Back has no handling of its own; it takes the same selectCancel path as the cancel
            // button and as a confirm tap by a logged-out user.
            this.fragment.selectCancel();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
