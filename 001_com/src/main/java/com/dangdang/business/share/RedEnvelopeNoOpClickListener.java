/*
 * Click listener for a RedEnvelopeActivity view that performs no action of its own: it only opens
 * and closes the instrumentation bracket and reports the click. Setting it on a view makes that
 * view clickable, so taps on it are consumed there.
 */
package com.dangdang.business.share;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RedEnvelopeNoOpClickListener implements View.OnClickListener {
    final RedEnvelopeActivity activity;

    RedEnvelopeNoOpClickListener(RedEnvelopeActivity activity) {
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
