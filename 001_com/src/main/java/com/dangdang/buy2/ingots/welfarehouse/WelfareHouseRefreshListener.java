/*
 * Click listener that keeps only the ActivityWelfareHouse reference and ignores which view was
 * tapped.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.view.View;

/**
 * Tapping reloads the index through the activity's refreshIndex().
 */
final class WelfareHouseRefreshListener implements View.OnClickListener {
    final ActivityWelfareHouse activity;

    WelfareHouseRefreshListener(ActivityWelfareHouse activityWelfareHouse) {
        this.activity = activityWelfareHouse;
    }

    @Override
    public final void onClick(View view) {
        this.activity.refreshIndex();
    }
}
