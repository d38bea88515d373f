/*
 * Implements the adapter's ViewCallback and just stores the FeedItemRenderer passed to its
 * constructor, defining no methods of its own.
 */
package com.dangdang.discovery.biz.home.feed;

import com.dangdang.discovery.biz.home.adapter.NewDiscoveryAdapter;

/**
 * Feed adapter item click callback
 *
 */
public final class FeedAdapterItemClickCallback implements NewDiscoveryAdapter.ViewCallback {

    final FeedItemRenderer adapter;

    FeedAdapterItemClickCallback(FeedItemRenderer adapter) {
        this.adapter = adapter;
    }
}
