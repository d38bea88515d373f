/*
 * View click handler for CollectionActivity whose body only reports the click. It opens and closes
 * the NBS action instrumentation around the event, then records the click with Sensors view
 * tracking, and does nothing else.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CollectionClickListener implements View.OnClickListener {
    final CollectionActivity activity;

    CollectionClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
