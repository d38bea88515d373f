/*
 * Switches a floor's selected navigation entry: on click it logs the nav name, stores the
 * listener's fixed position as feedInfo.currentPosition and asks the renderer's adapter to redraw
 * that item. TabLinkElasticCallback later reads the same currentPosition to pick which tab link to
 * open on release.
 */
package com.dangdang.discovery.biz.home.feed;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Floor nav click listener
 *
 */
@NBSInstrumented
public final class FloorNavClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    final FeedInfo feedInfo;
    /**
     * Index of the nav entry this listener was created for; it is written into shared item state
     * on click.
     */
    final int position;
    final SuperViewHolder holder;

    FloorNavClickListener(FeedItemRenderer adapter,
                          FeedInfo feedInfo,
                          int position,
                          SuperViewHolder holder) {
        this.adapter = adapter;
        this.feedInfo = feedInfo;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26786, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        DebugLog.logEventDetailed(adapter.context, 1912, 6881, "", "", 0, "floor=" + feedInfo.nav_name);
        feedInfo.currentPosition = position;
        // Rebinding this row lets the new selection show; without it currentPosition changes but
        // the view stays as it was.
        adapter.adapter.notifyItemChanged(holder.getLayoutPosition());
        NBSActionInstrumentation.onClickEventExit();
    }
}
