/*
 * Forwards a tap on a big-column pager page to the owning adapter's item click listener, using the
 * position fixed when this listener was created. The listener is read from the adapter at click
 * time and may be null, in which case the click is only tracked. The instrumentation exit and the
 * tracking call run on both return paths.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PagerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HomeBigColumnPagerAdapter owner;
    final int position;

    PagerClickListener(HomeBigColumnPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a hot patch handles the click, the forwarding is skipped, but the exit and tracking
        // still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13695, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Read at click time, so a listener set on the adapter after binding still receives
        // clicks.
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
