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

/**
 * Logs the credit profile click, then opens the link stored in the activity's lotteryUrl.
 */
@NBSInstrumented
public final class MyCreditProfileClickListener
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditActivity activity;

    MyCreditProfileClickListener(MyCreditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch result skips the body, but the exit and tracking calls still run on
        // that path.
        if (PatchProxy.proxy(new Object[] { view }, this, changeRedirect, false, 4958, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The event is logged before navigation and carries the same lotteryUrl. If resolving the
        // link throws, the click is already logged.
        AppLogger.logEvent(this.activity, this.activity.getPageID(), 6824, this.activity.lotteryUrl, "", 0, "");
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, this.activity.lotteryUrl).perform();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
