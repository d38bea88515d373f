/*
 * Sends a click on a feed item to its link_url with a precomputed linkText as the source and track
 * tag; the tag is computed by whoever builds the listener, not here.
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
 * Feed link text click listener
 *
 */
@NBSInstrumented
public final class FeedLinkTextClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    final FeedInfo feedInfo;
    final String linkText;

    FeedLinkTextClickListener(FeedItemRenderer adapter, FeedInfo feedInfo, String linkText) {
        this.adapter = adapter;
        this.feedInfo = feedInfo;
        this.linkText = linkText;
    }

    @Override
    public final void onClick(View v) {
        // onClickEventEnter is matched by onClickEventExit on both the early-return path and the
        // normal end of the method.
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26789, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        // No checks on link_url are made here; handling of its value is left to UrlDispatcher.
        UrlDispatcher.getInstance().route(adapter.context, feedInfo.link_url)
                .setSourceTag(linkText)
                .setTrackTag(linkText)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
