/*
 * Opens a feed item's link_url when an elastic scroll view is released, tagging the route with a
 * fixed linkText; dragging does nothing.
 */
package com.dangdang.discovery.biz.home.feed;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.buy2.widget.elasticview.ElasticScrollListener;

/**
 * Elastic link callback
 *
 */
public final class ElasticLinkCallback implements ElasticScrollListener{
	/**
	 * Passed to PatchProxy.proxy at the top of onRelease; when that call reports isSupported, the
	 * routing below is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    final FeedInfo feedInfo;
    final String linkText;

    ElasticLinkCallback(FeedItemRenderer adapter,
                        FeedInfo feedInfo,
                        String linkText) {
        this.adapter = adapter;
        this.feedInfo = feedInfo;
        this.linkText = linkText;
    }

    /**
     * Left empty so only the release, not the drag itself, starts navigation.
     */
    @Override
    public final void onDrag() {

    }

    @Override
    public final void onRelease() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26790, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        UrlDispatcher.getInstance().route(adapter.context, feedInfo.link_url)
                .setSourceTag(linkText)
                .setTrackTag(linkText)
                .start();
    }
}
