/*
 * Selects a tab within a floor row. Each tap logs the floor name, stores this listener's tab index
 * in the feed item's currentPosition, and asks the owner's adapter to rebind the row.
 * TabElasticListener later reads that same currentPosition to choose which tab link to open, so
 * this listener's write drives the elastic pull's target. Both return paths close the NBS tracing
 * and report to Sensors.
 */
package com.dangdang.business.feed;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class FloorTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the tab this listener was attached to, fixed at construction.
     */
    final int position;
    final FeedInfo feedInfo;
    final SuperViewHolder holder;
    final FeedItemBinder owner;

    FloorTabClickListener(FeedItemBinder feedItemBinder, FeedInfo feedInfo, int i, SuperViewHolder superViewHolder) {
        this.owner = feedItemBinder;
        this.feedInfo = feedInfo;
        this.position = i;
        this.holder = superViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled Robust redirect skips logging, selection and rebinding.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1416, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The log payload is "floor=" plus nav_name. For example, nav_name "Books" gives
        // "floor=Books". A null name gives "floor=null", because StringBuilder appends null as
        // that text.
        StringBuilder sb = new StringBuilder("floor=");
        sb.append(this.feedInfo.nav_name);
        AppLogger.logEvent(this.owner.context, 1912, 6881, "", "", 0, sb.toString());
        // Written before the rebind so the row redraws with the new selection.
        this.feedInfo.currentPosition = this.position;
        // Only this row is refreshed, at its current layout position, not the whole list.
        this.owner.adapter.notifyItemChanged(this.holder.getLayoutPosition());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
