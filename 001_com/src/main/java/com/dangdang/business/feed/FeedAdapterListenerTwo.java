/*
 * Implements NewDiscoveryAdapter.DiscoveryItemListener, holding its creating FeedItemBinder, and
 * declares no further members.
 */
package com.dangdang.business.feed;

import com.dangdang.business.adapter.NewDiscoveryAdapter;

public final class FeedAdapterListenerTwo implements NewDiscoveryAdapter.DiscoveryItemListener {
    final FeedItemBinder owner;

    FeedAdapterListenerTwo(FeedItemBinder feedItemBinder) {
        this.owner = feedItemBinder;
    }
}
