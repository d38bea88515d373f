/*
 * Consumes a tap without any action of its own: onClick only opens and closes the NBS click event
 * and reports the click to Sensors Data, and it does not touch the stored main holder.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class EmptyClickListener implements View.OnClickListener {
    final LegendBookSetMainVH holder;

    EmptyClickListener(LegendBookSetMainVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit follows enter at once, so the instrumentation sees a complete click with no work
        // between.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
