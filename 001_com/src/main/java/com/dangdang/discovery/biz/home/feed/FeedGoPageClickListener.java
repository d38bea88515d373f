/*
 * Click handler that opens a feed item's link_detail_url, building its source and track tag from
 * the renderer's floor tag for the item's adapter position. The tag is computed at click time from
 * the held view holder, not fixed at construction.
 */
package com.dangdang.discovery.biz.home.feed;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Feed go page click listener
 *
 */
@NBSInstrumented
public final class FeedGoPageClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    final FeedInfo feedInfo;
    final SuperViewHolder holder;

    FeedGoPageClickListener(FeedItemRenderer adapter, FeedInfo feedInfo, SuperViewHolder holder) {
        this.adapter = adapter;
        this.feedInfo = feedInfo;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// Every early return pairs onClickEventExit with the onClickEventEnter above, so the
		// instrumentation sees a balanced enter and exit.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26778, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        // Reading the position here rather than in the constructor means the tag follows the
        // holder if items moved since binding.
        String linkText = adapter.buildFloorTag(feedInfo, holder.getAdapterPosition());
        UrlDispatcher.getInstance().route(adapter.context, feedInfo.link_detail_url)
                .setSourceTag(linkText)
                .setTrackTag(linkText)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
