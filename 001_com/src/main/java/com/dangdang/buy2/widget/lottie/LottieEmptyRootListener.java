/*
 * Root click handler for a clickable LottieEmptyView2. It reports the tap for tracking and
 * performs no action, so taps on the empty area are absorbed.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LottieEmptyRootListener implements View.OnClickListener {
    final LottieEmptyView2 owner;

    LottieEmptyRootListener(LottieEmptyView2 emptyView) {
        this.owner = emptyView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The tracking enter and exit calls are the whole body, and there is no PatchProxy check
        // here.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
