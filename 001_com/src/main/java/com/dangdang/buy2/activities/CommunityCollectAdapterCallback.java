/*
 * FeedListener implementation that only stores the collect activity passed to its constructor.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.CommunityCollectAdapter;

public final class CommunityCollectAdapterCallback implements CommunityCollectAdapter.FeedListener {
    final CommunityCollectActivity activity;

    CommunityCollectAdapterCallback(CommunityCollectActivity activity) {
        this.activity = activity;
    }
}
