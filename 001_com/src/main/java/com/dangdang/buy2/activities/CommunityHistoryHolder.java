/*
 * Empty-feed view type bound to the history activity; its only addition is the stored activity
 * reference.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.feed.EmptyFeedViewType;

public final class CommunityHistoryHolder extends EmptyFeedViewType {
    final CommunityHistoryActivity activity;

    CommunityHistoryHolder(CommunityHistoryActivity activity) {
        this.activity = activity;
    }
}
