/*
 * Retries loading of a product list screen when the bound view is clicked, by calling
 * loadByListType on the list activity it holds. Instrumentation enter and exit bracket the click,
 * and analytics tracking runs on both the normal and the patched path.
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
public final class RetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityBaseProductList list;
    RetryClickListener(ActivityBaseProductList activityBaseProductList) {
        this.list = activityBaseProductList;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy result skips the reload but still closes and tracks the event.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2994, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The reload runs before the exit call, so its synchronous work falls inside the
        // instrumented click.
        this.list.loadByListType();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
