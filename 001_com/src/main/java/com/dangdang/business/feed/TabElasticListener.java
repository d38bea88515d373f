package com.dangdang.business.feed;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.buy2.widget.elasticview.ElasticViewListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * When the elastic view triggers, opens the link of the currently selected tab. A reset does
 * nothing.
 */
public final class TabElasticListener implements ElasticViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedInfo feedInfo;
    final String text;
    final List tabs;
    final FeedItemBinder owner;

    TabElasticListener(FeedItemBinder feedItemBinder, List list, FeedInfo feedInfo, String str) {
        this.owner = feedItemBinder;
        this.tabs = list;
        this.feedInfo = feedInfo;
        this.text = str;
    }

    @Override
    public final void onStretching() {
    }

    @Override
    public final void onStretchComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // currentPosition, set by FloorTabClickListener, indexes the raw tab list; one at or past
        // the last tab has no link, so nothing opens. Each element is cast to FeedTabInfo.
        if (this.feedInfo.currentPosition >= this.tabs.size()) {
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.owner.context, ((FeedInfo.FeedTabInfo) this.tabs.get(this.feedInfo.currentPosition)).tabLinkUrl).withTrackingExtra(this.text).withTrackingKey(this.text).launch();
    }
}
