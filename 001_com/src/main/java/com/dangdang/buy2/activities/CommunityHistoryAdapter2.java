/*
 * SimpleFeedAdapter subclass for the community history screen that only stores the activity passed
 * at construction.
 */
package com.dangdang.buy2.activities;

import com.dangdang.discovery.biz.home.ui.SimpleFeedAdapter;

public final class CommunityHistoryAdapter2 extends SimpleFeedAdapter {
    final CommunityHistoryActivity activity;

    CommunityHistoryAdapter2(CommunityHistoryActivity activity) {
        this.activity = activity;
    }
}
