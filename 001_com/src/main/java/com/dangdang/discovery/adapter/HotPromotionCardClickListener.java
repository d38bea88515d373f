/*
 * Click handler for a hot-promotion card that passes the feed item it was created with to the
 * owning HotPromotionAdapter's click listener, if one is set. Every exit path closes the NBS click
 * trace opened on entry and records the click with SensorsData tracking.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HotPromotionCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter.
     */
    final HotPromotionAdapter adapter;

    /**
     * The feed item.
     */
    final FeedInfo feedInfo;

    /**
     * The feed item is fixed when the listener is created, while the adapter's click listener is
     * read only when the click happens.
     */
    HotPromotionCardClickListener(HotPromotionAdapter hotPromotionAdapter, FeedInfo feedInfo) {
        this.adapter = hotPromotionAdapter;
        this.feedInfo = feedInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the body is skipped, but the trace is still closed and
        // the click tracked.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29986, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onFeedClick(this.feedInfo);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
