/*
 * Click listener for the confirmation dialog that only opens and closes the instrumentation span
 * and reports the click. It leaves the dialog open and calls no callback.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SureDialogClickListener implements View.OnClickListener {

    final SureDialogFragment sureDialog;

    SureDialogClickListener(SureDialogFragment sureDialog) {
        this.sureDialog = sureDialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
