/*
 * Opens a feed item's detail page by launching link_detail_url rather than link_url. The owning
 * FeedItemBinder builds the tracking key at click time from the item and the holder's adapter
 * position. DetailLinkClickListener uses the layout position instead. NBS tracing brackets the
 * handler, and both exits close it and report the click to Sensors.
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
public final class FeedDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null; link_detail_url and the key input come from it.
     */
    final FeedInfo feedInfo;
    /**
     * Read at click time so the key uses the row's position then.
     */
    final SuperViewHolder holder;
    final FeedItemBinder owner;

    FeedDetailClickListener(FeedItemBinder feedItemBinder, FeedInfo feedInfo, SuperViewHolder superViewHolder) {
        this.owner = feedItemBinder;
        this.feedInfo = feedInfo;
        this.holder = superViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust redirect handles the call, the launch is skipped but tracing is still
        // closed.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1408, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Uses getAdapterPosition, not getLayoutPosition, so this key may differ from the other
        // row listeners' keys while the list is changing.
        String trackingKey = this.owner.buildTrackingKey(this.feedInfo, this.holder.getAdapterPosition());
        UrlDispatcher.getInstance().resolveAction(this.owner.context, this.feedInfo.link_detail_url).withTrackingExtra(trackingKey).withTrackingKey(trackingKey).launch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
