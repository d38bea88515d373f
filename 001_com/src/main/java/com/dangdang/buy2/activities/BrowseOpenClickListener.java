/*
 * Click listener on the browse screen whose click opens main tab 0 through UrlRouter.openMainTab.
 * Its body matches BrowseClickListener. Instrumentation enter is always followed by exit and click
 * tracking, including on the patched early return.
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
public final class BrowseOpenClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrowseActivity activity;

    BrowseOpenClickListener(BrowseActivity browseActivity) {
        this.activity = browseActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The patched path still closes instrumentation and tracks the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3613, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Tab 0 is opened with the browse activity as context.
        UrlRouter.openMainTab(this.activity, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
