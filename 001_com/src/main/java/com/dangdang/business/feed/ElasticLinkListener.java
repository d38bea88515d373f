/*
 * Opens the feed item's link_url once an elastic view finishes stretching, tagged with the string
 * given at construction. Only the completion callback acts; stretching in progress is ignored.
 */
package com.dangdang.business.feed;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.buy2.widget.elasticview.ElasticViewListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ElasticLinkListener implements ElasticViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedInfo feedInfo;
    final String text;
    final FeedItemBinder owner;

    ElasticLinkListener(FeedItemBinder feedItemBinder, FeedInfo feedInfo, String str) {
        this.owner = feedItemBinder;
        this.feedInfo = feedInfo;
        this.text = str;
    }

    @Override
    public final void onStretching() {
    }

    @Override
    public final void onStretchComplete() {
        // A handled Robust redirect skips the launch.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The constructor string is passed as both tracking extra and tracking key.
        UrlDispatcher.getInstance().resolveAction(this.owner.context, this.feedInfo.link_url).withTrackingExtra(this.text).withTrackingKey(this.text).launch();
    }
}
