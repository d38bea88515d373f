/*
 * Implements the adapter's ItemCallback and only keeps a reference to the renderer it was created
 * with; no behaviour of its own is shown.
 */
package com.dangdang.discovery.biz.home.feed;

import com.dangdang.discovery.biz.home.adapter.NewDiscoveryAdapter;

/**
 * Feed adapter item child click callback
 *
 */
public final class FeedAdapterItemChildClickCallback implements NewDiscoveryAdapter.ItemCallback {

    final FeedItemRenderer adapter;

    FeedAdapterItemChildClickCallback(FeedItemRenderer adapter) {
        this.adapter = adapter;
    }
}
