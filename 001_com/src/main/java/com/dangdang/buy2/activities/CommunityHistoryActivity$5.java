package com.dangdang.buy2.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of the browsing history once the list has stopped at its last row.
 */
public class CommunityHistoryActivity$5 extends RecyclerView.OnScrollListener {
    final CommunityHistoryActivity activity;

    CommunityHistoryActivity$5(CommunityHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The last row is the footer while more pages remain; the load is posted so it runs after
        // this scroll callback.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.hasMore && !activity.loading
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            recyclerView.post(new HistoryRefreshRunnable(this));
        }
    }
}
