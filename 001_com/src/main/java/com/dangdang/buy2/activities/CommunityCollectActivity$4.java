package com.dangdang.buy2.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of collected feeds once the list has stopped at its last row.
 */
public class CommunityCollectActivity$4 extends RecyclerView.OnScrollListener {
    final CommunityCollectActivity b;

    CommunityCollectActivity$4(CommunityCollectActivity activity) {
        this.b = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The last row is the footer while more pages remain; the load is posted so it runs after
        // this scroll callback.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && b.hasMore && !b.isLoading
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            recyclerView.post(new CommunityCollectRefreshTask(this));
        }
    }
}
