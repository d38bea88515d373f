/*
 * Click listener for the identify dialog's panel view that takes no action of its own. onClick
 * only makes the paired instrumentation enter and exit calls and records the click for analytics.
 * Because it is attached as a listener, taps on the panel are consumed here and do not fall
 * through to the root view.
 */
package com.dangdang.buy2.identify;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PanelClickListener implements View.OnClickListener {
    final IdentifyDialogFragment fragment;

    PanelClickListener(IdentifyDialogFragment identifyDialogFragment) {
        fragment = identifyDialogFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
