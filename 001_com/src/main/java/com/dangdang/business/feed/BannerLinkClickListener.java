/*
 * Opens a feed item's link_url when a banner view is tapped, passing the string given at
 * construction as both the tracking extra and the tracking key. NBS click tracing brackets the
 * handler. Both return paths close that tracing and report the click to Sensors, so the enter call
 * is always matched.
 */
package com.dangdang.business.feed;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null when clicked; its link_url is read on every handled click.
     */
    final FeedInfo feedInfo;
    final String text;
    /**
     * Only its context is used, as the context the link is resolved against.
     */
    final FeedItemBinder owner;

    BannerLinkClickListener(FeedItemBinder feedItemBinder, FeedInfo feedInfo, String str) {
        this.owner = feedItemBinder;
        this.feedInfo = feedInfo;
        this.text = str;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust redirect handles the call, isSupported is true and the launch below is
        // skipped, but the exit and Sensors calls still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1419, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.owner.context, this.feedInfo.link_url).withTrackingExtra(this.text).withTrackingKey(this.text).launch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
