/*
 * Opens the feed item's link_url when its view is tapped, with a tracking key that the owning
 * FeedItemBinder builds from the item and the row's current layout position. Unlike the
 * fixed-string link listeners in this package, the key is computed per click. NBS tracing brackets
 * the handler, and both return paths close it and report the click to Sensors.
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

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class DetailLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null; both the URL and the key are taken from it.
     */
    final FeedInfo feedInfo;
    /**
     * Read on each click so the position matches the row's current place in the list.
     */
    final SuperViewHolder holder;
    final FeedItemBinder owner;

    DetailLinkClickListener(FeedItemBinder feedItemBinder, FeedInfo feedInfo, SuperViewHolder superViewHolder) {
        this.owner = feedItemBinder;
        this.feedInfo = feedInfo;
        this.holder = superViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust redirect handles the click, the launch is skipped, but exit tracing still
        // runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1421, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String trackingKey = this.owner.buildTrackingKey(this.feedInfo, this.holder.getLayoutPosition());
        // The same key is sent as tracking extra and tracking key.
        UrlDispatcher.getInstance().resolveAction(this.owner.context, this.feedInfo.link_url).withTrackingExtra(trackingKey).withTrackingKey(trackingKey).launch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
