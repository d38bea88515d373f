/*
 * Handles a tap on one DangDangKingInfo entry in a feed row by opening that entry's linkUrl rather
 * than the feed item's link. The owning FeedItemBinder builds the tracking key at click time from
 * the feed item and the row's layout position. The key therefore reflects where the row sits when
 * tapped, not where it was bound. NBS tracing brackets the handler, and both return paths close it
 * and report to Sensors.
 */
package com.dangdang.business.feed;

import android.view.View;

import com.dangdang.business.model.DangDangKingInfo;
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
public final class DangDangKingClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the URL to open; the feed item only feeds the tracking key.
     */
    final DangDangKingInfo kingInfo;
    final FeedInfo feedInfo;
    /**
     * Kept so the row position can be read when the click happens instead of being fixed at bind
     * time.
     */
    final SuperViewHolder holder;
    final FeedItemBinder owner;

    DangDangKingClickListener(FeedItemBinder feedItemBinder, FeedInfo feedInfo, SuperViewHolder superViewHolder, DangDangKingInfo dangDangKingInfo) {
        this.owner = feedItemBinder;
        this.feedInfo = feedInfo;
        this.holder = superViewHolder;
        this.kingInfo = dangDangKingInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled Robust redirect skips the launch; tracing is still closed before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1415, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String trackingKey = this.owner.buildTrackingKey(this.feedInfo, this.holder.getLayoutPosition());
        // One computed key serves as both extra and tracking key.
        UrlDispatcher.getInstance().resolveAction(this.owner.context, this.kingInfo.linkUrl).withTrackingExtra(trackingKey).withTrackingKey(trackingKey).launch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
