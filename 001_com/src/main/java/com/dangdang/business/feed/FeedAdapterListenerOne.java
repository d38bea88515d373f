/*
 * Implements NewDiscoveryAdapter.DiscoveryHeaderListener, holding the FeedItemBinder it was
 * created for, with no members of its own.
 */
package com.dangdang.business.feed;

import com.dangdang.business.adapter.NewDiscoveryAdapter;

public final class FeedAdapterListenerOne implements NewDiscoveryAdapter.DiscoveryHeaderListener {
    final FeedItemBinder owner;

    FeedAdapterListenerOne(FeedItemBinder feedItemBinder) {
        this.owner = feedItemBinder;
    }
}
