/*
 * Opens a fixed URL string, given at construction, through UrlRouter when the view is clicked. No
 * logger argument is passed and the text is not checked for emptiness. Clicks are bracketed by
 * NBSActionInstrumentation enter and exit calls and reported to SensorsDataAutoTrackHelper.
 */
package com.dangdang.utils;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class StringLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter owner;
    final Context context;
    final String text;

    StringLinkClickListener(FashionFloorAdapter owner, Context context, String text) {
        this.owner = owner;
        this.context = context;
        this.text = text;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the URL is not opened; exit and tracking
        // still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38838, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This uses the two-argument UrlRouter.open, unlike the item listeners, which also pass a
        // main_logger.
        UrlRouter.open(this.context, this.text);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
