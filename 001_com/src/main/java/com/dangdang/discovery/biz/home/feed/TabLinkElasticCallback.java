/*
 * On release of an elastic scroll, opens the link of the tab currently selected in a feed item,
 * tagged with a fixed linkText; dragging is ignored. The selected index lives in
 * feedInfo.currentPosition, which FloorNavClickListener updates when a nav entry is clicked.
 */
package com.dangdang.discovery.biz.home.feed;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import com.dangdang.buy2.widget.elasticview.ElasticScrollListener;

/**
 * Tab link elastic callback
 *
 */
public final class TabLinkElasticCallback implements ElasticScrollListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    /**
     * Raw List whose elements are cast to FeedInfo.FeedTabInfo when read.
     */
    final List tabs;
    final FeedInfo feedInfo;
    final String linkText;

    TabLinkElasticCallback(FeedItemRenderer adapter, List tabs, FeedInfo feedInfo, String linkText) {
        this.adapter = adapter;
        this.tabs = tabs;
        this.feedInfo = feedInfo;
        this.linkText = linkText;
    }

    @Override
    public final void onDrag() {
    }

    @Override
    public final void onRelease() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26788, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // A currentPosition at or past the last tab has no link, so the release does nothing.
        if (feedInfo.currentPosition >= tabs.size()) {
            return;
        }
        // Example: with three tabs and currentPosition 1, the second tab's tabLinkUrl is opened;
        // with currentPosition 3 the guard above has already returned.
        String linkUrl = ((FeedInfo.FeedTabInfo) tabs.get(feedInfo.currentPosition)).tabLinkUrl;
        UrlDispatcher.getInstance().route(adapter.context, linkUrl)
                .setSourceTag(linkText)
                .setTrackTag(linkText)
                .start();
    }
}
