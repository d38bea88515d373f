/*
 * Click handler for the floating icon ivFeedBack, installed by RichDiscoveryActivity$5 after the
 * icon image loaded and only when the tab's floatIconLinkUrl is non-empty. It reaches the activity
 * and that tab's navigation model through the load listener's fields. A click opens the link with
 * the activity's page id attached and logs event 2124 with floor "悬浮icon".
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichDiscoveryActivity$5$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryActivity$5 loadListener;

    RichDiscoveryActivity$5$1(RichDiscoveryActivity$5 richDiscoveryActivity$5) {
        this.loadListener = richDiscoveryActivity$5;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the proxy handles the click, only the instrumentation exit calls run, keeping the
        // enter/exit pair balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32562, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.loadListener.activity.mContext, this.loadListener.model.floatIconLinkUrl).withPageId(this.loadListener.activity.getPageID()).execute();
        // The page id here comes from mContext cast to NormalActivity, so mContext must be a
        // NormalActivity or the cast throws ClassCastException.
        AppLogger.logEvent(this.loadListener.activity.mContext, ((NormalActivity)this.loadListener.activity.mContext).getPageID(), 2124, "floor=悬浮icon");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
