/*
 * View click listener on the pay result screen that calls UrlRouter.route with code 0, using the
 * activity as context, inside NetworkBench and Sensors click tracking.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ResultHomeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayResultActivity activity;

    ResultHomeClickListener(final DDPayResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch skips the route but still makes both tracking calls.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20542, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Unlike the other pay result listeners here, this one never calls finish(); only the
        // route is requested, and the activity is left running.
        UrlRouter.route(activity, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
