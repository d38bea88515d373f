/*
 * Opens a navigation item's detail link when tapped, but only when the link passes
 * StringUtils.isValidLink and nav_type is one of the accepted values. The owning FeedItemBinder
 * builds the tracking key from the item and the row's current layout position. A null feed item or
 * a failed check still closes the NBS tracing and reports the click to Sensors, so every tap is
 * tracked even when nothing opens.
 */
package com.dangdang.business.feed;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class FeedNavItemListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unlike the other row listeners, this may be null; the click then does nothing but tracing.
     */
    final FeedInfo feedInfo;
    final SuperViewHolder holder;
    final FeedItemBinder owner;

    FeedNavItemListener(FeedItemBinder feedItemBinder, FeedInfo feedInfo, SuperViewHolder superViewHolder) {
        this.owner = feedItemBinder;
        this.feedInfo = feedInfo;
        this.holder = superViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled Robust redirect skips the null check and the launch.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1403, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Returns early so the field reads in the condition below cannot hit a null item.
        if (this.feedInfo == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // only navigation types 1 to 6 open the detail link
        if (StringUtils.isValidLink(this.feedInfo.link_detail_url) && ("1".equals(this.feedInfo.nav_type) || "2".equals(this.feedInfo.nav_type) || "3".equals(this.feedInfo.nav_type) || "4".equals(this.feedInfo.nav_type) || "5".equals(this.feedInfo.nav_type) || "6".equals(this.feedInfo.nav_type))) {
            // Computed only after both checks pass, so skipped taps build no key.
            String trackingKey = this.owner.buildTrackingKey(this.feedInfo, this.holder.getLayoutPosition());
            UrlDispatcher.getInstance().resolveAction(this.owner.context, this.feedInfo.link_detail_url).withTrackingExtra(trackingKey).withTrackingKey(trackingKey).launch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
