/*
 * Click listener whose only work is the NBS enter/exit pair and Sensors click tracking, so the
 * click is recorded with no other effect. Unlike the other listeners here, it has no PatchProxy
 * check.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public  final class NormalActivityNoopClickListener implements View.OnClickListener  {

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter and exit run back to back around an empty handler, so the click is still measured
        // as an action.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    final NormalActivity activity;

    NormalActivityNoopClickListener(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
