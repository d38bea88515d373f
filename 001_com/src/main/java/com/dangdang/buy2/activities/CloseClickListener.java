/*
 * Click handler that closes DeliveryActivity. It calls finishWithSelection and then finish, with
 * click tracing around both calls.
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
public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;

    CloseClickListener(DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4170, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The order matters if finishWithSelection sets the activity result: Android delivers
            // a result only if it is set before the activity finishes.
            this.activity.finishWithSelection();
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
