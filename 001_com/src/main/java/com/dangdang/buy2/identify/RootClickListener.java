/*
 * Click listener for the identify dialog's full-screen root view that takes no action of its own.
 * onClick only makes the paired instrumentation enter and exit calls and records the click for
 * analytics. Taps outside the panel therefore land here without closing the dialog, in line with
 * init turning off outside-touch cancelling.
 */
package com.dangdang.buy2.identify;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RootClickListener implements View.OnClickListener {
    final IdentifyDialogFragment fragment;

    RootClickListener(IdentifyDialogFragment identifyDialogFragment) {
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
