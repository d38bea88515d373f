/*
 * Makes a view clickable and tracked without any other effect: onClick only runs the
 * network-monitoring enter and exit hooks and then the Sensors Data click tracking.
 */
package com.dangdang.buy2.callback3;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

// Consumes clicks without doing anything beyond the tracking hooks.
@NBSInstrumented
public final class EmptyClickListener implements View.OnClickListener {
    EmptyClickListener() {
        super();
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter comes first and is always closed by exit before the click is reported to Sensors
        // Data.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
