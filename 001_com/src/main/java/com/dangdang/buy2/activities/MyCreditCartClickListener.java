/*
 * Opens the cart from the credit page through UrlDispatcher and then logs a click event against
 * the activity's page ID. A Robust patch can replace both steps. The monitoring enter and exit
 * calls are paired on every return path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyCreditCartClickListener
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditActivity activity;

    MyCreditCartClickListener(MyCreditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, it skips both the navigation and the logging, but the
        // exit and tracking calls still run.
        if (PatchProxy.proxy(new Object[] { view }, this, changeRedirect, false, 4959, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Navigation runs before logging, so if resolving or performing the action throws, no
        // event is logged.
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "cart://").perform();
        // Empty strings and 0 fill the event fields this click does not use.
        AppLogger.logEvent(this.activity, this.activity.getPageID(), 5129, "", "", 0, "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
