/*
 * Forwards a click on a hot-promotion view to the owning HotPromotionAdapter's click listener,
 * along with the feed item bound at construction. With no listener set, the click is only tracked.
 * Both ways out of onClick end the NBS click trace started on entry and report the click to
 * SensorsData.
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
public final class HotPromotionClickListener implements View.OnClickListener {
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
     * Keeping the adapter rather than its listener means clickListener is read at click time, so a
     * listener set after binding is still used.
     */
    HotPromotionClickListener(HotPromotionAdapter hotPromotionAdapter, FeedInfo feedInfo) {
        this.adapter = hotPromotionAdapter;
        this.feedInfo = feedInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched version takes over the click when supported; the exit and tracking calls still
        // run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29985, new Class[]{View.class}, Void.TYPE).isSupported) {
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
