/*
 * Click listener that sends a click to OrderResultActivity.onBackPressed. The call is wrapped in
 * the NBS click-event enter and exit calls, followed by Sensors click tracking.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderResultClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final OrderResultActivity activity;

    OrderResultClickListener(OrderResultActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit and tracking calls are repeated on the patched path. This way every click that
        // was entered is also exited and tracked, whichever branch returns.
        if (PatchProxy.proxy(new Object[]{v},
                this, changeRedirect, false, 5873, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        activity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
