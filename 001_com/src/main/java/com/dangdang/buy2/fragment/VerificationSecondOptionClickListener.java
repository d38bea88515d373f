/*
 * Click handler that toggles the fragment's second option box, so the view it is set on flips that
 * checkbox. Toggling fires any checked-change listener registered on the box, which is where a
 * selection is recorded. Both return paths close the monitoring enter call with onClickEventExit
 * and trackViewOnClick.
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
public final class VerificationSecondOptionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final VerificationFragment fragment;

    VerificationSecondOptionClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13223, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each click flips the state, so two taps return the box to where it started.
        this.fragment.secondOptionBox.toggle();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
