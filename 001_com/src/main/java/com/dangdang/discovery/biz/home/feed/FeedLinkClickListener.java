/*
 * Routes a click to the feed item's link_url through UrlDispatcher, tagging the route with the
 * linkText supplied when the listener was built, so the tag does not change if the item later
 * moves.
 */
package com.dangdang.discovery.biz.home.feed;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Feed link click listener
 *
 */
@NBSInstrumented
public final class FeedLinkClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    final FeedInfo feedInfo;
    final String linkText;

    FeedLinkClickListener(FeedItemRenderer adapter,
                          FeedInfo feedInfo,
                          String linkText) {
        this.adapter = adapter;
        this.feedInfo = feedInfo;
        this.linkText = linkText;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// When PatchProxy reports the call as supported, the routing is skipped and only the
		// instrumentation exit runs.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26787, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        // Navigation uses the renderer's context, not the clicked view's, unlike the product
        // listeners.
        UrlDispatcher.getInstance().route(adapter.context, feedInfo.link_url)
                .setSourceTag(linkText)
                .setTrackTag(linkText)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
