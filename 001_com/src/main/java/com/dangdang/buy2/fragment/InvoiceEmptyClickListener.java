/*
 * Click handler for the invoice fragment whose body only reports the tap to the two tracking
 * libraries, so a view wired to it takes clicks without changing any state.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceEmptyClickListener implements View.OnClickListener {
    final UpdateInvoiceFragment fragment;

    InvoiceEmptyClickListener(UpdateInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter and exit are called back to back, so the monitoring pair stays balanced with no
        // work between them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
