/*
 * Routes a click to the feed item's link_url, building the source and track tag from the
 * renderer's buildFloorTag with the holder's layout position at click time. It mirrors
 * FeedGoPageClickListener, which uses link_detail_url and the adapter position instead.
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
 * Feed position link click listener
 *
 */
@NBSInstrumented
public final class FeedPositionLinkClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    final FeedInfo feedInfo;
    /**
     * Kept so the position can be read when the click happens rather than when the listener is
     * created.
     */
    final SuperViewHolder holder;

    FeedPositionLinkClickListener(FeedItemRenderer adapter, FeedInfo feedInfo, SuperViewHolder holder) {
        this.adapter = adapter;
        this.feedInfo = feedInfo;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26791, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        // The tag is rebuilt on every click, so two clicks made while the holder sits at different
        // positions yield different tags.
        String linkText = adapter.buildFloorTag(feedInfo, holder.getLayoutPosition());
        UrlDispatcher.getInstance().route(adapter.context, feedInfo.link_url)
                .setSourceTag(linkText)
                .setTrackTag(linkText)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
