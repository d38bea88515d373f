/*
 * Forwards a click to the review activity's proxyView, so whatever click listener that view holds
 * runs as if the view itself had been tapped.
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
public final class ProxyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;

    ProxyClickListener(ActivityWriteReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3300, new Class[]{View.class}, Void.TYPE).isSupported) {
            // performClick runs the proxy view's listener synchronously inside this handler,
            // before this handler's own exit and tracking calls; an instrumented listener there
            // nests its enter/exit pair inside this one.
            this.reviewActivity.proxyView.performClick();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
