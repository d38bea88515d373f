/*
 * Click handler for the welcome screen. A click on the layout_time view logs a skip event and
 * closes the welcome screen at once. Clicks on other views it is attached to do nothing beyond NBS
 * and Sensors Data tracking.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SkipClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;

    SkipClickListener(RecommendListActivity recommendlistactivity)
    {
        activity = recommendlistactivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 30208, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Taps on any other view with this listener are ignored, so only the time area skips the
        // countdown.
        if (R.id.layout_time == view.getId())
        {
            AppLogger.logEvent(activity, 1781, 6596, "", "", 0, "model_name=foru_hi#ui_click=skip_button");
            // closeWelcome is also what CountdownRunnable calls when its count reaches zero, so a
            // skip ends the screen the same way as the timeout.
            activity.closeWelcome();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
