/*
 * Click listener on the browse screen that sends the user to main tab 0 through
 * UrlRouter.openMainTab. Every path through onClick, patched or not, ends with onClickEventExit
 * and trackViewOnClick, so the instrumentation enter call is always closed.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrowseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrowseActivity activity;

    BrowseClickListener(BrowseActivity browseActivity) {
        this.activity = browseActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch ran, the exit and tracking calls are still made before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3614, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The browse activity serves as the context for switching to tab 0.
        UrlRouter.openMainTab(this.activity, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
