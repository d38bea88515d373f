/*
 * Click handler on a NormalActivity that handles the deep-link back intent and then removes the
 * deep-link back view. The work sits between the NBS enter and exit calls, followed by Sensors
 * click tracking.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DeeplinkBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;

    @Override
    @SensorsDataInstrumented
    public final void onClick( View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that takes the call replaces both activity calls, while the instrumentation
        // still closes normally.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 8305, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The intent is handled first and the view is removed after it. Both steps are activity
        // methods, so this listener only fixes their order.
        this.activity.handleDeeplinkBackIntent();
        this.activity.removeDeeplinkBackView();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    DeeplinkBackClickListener(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
