/*
 * Opens a fixed CMS page from the credit activity through UrlDispatcher, with no event logging. An
 * installed patch can replace the navigation.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyCreditCmsClickListener
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditActivity activity;

    MyCreditCmsClickListener(MyCreditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, navigation is skipped, but the monitoring exit and
        // tracking calls still run to match the enter call.
        if (PatchProxy.proxy(new Object[] { view }, this, changeRedirect, false, 4960, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The page ID is written into the URL string, so pointing this button at another CMS page
        // means editing the literal. The activity's mContext is the context passed, not the
        // activity itself.
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "cms://page_id=109391").perform();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
