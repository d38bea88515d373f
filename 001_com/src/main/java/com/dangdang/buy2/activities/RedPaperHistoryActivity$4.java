/*
 * Scroll listener that loads the next page of red-packet history when the list comes to rest on
 * its last item. It reads the activity's adapter, hasMore and loading, and calls loadNextPage,
 * which asks for pageIndex + 1.
 */
package com.dangdang.buy2.activities;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滑动监听
 */
public class RedPaperHistoryActivity$4 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RedPaperHistoryActivity activity;

    RedPaperHistoryActivity$4(RedPaperHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 6300, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
            // Checks only when scrolling stops. The layout manager is cast to LinearLayoutManager,
            // and a null one returns without loading.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                int lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 items, last visible position 19 triggers loading, provided more
                // pages exist and no request is in flight.
                if (lastVisibleItemIndex == this.activity.adapter.getItemCount() - 1) { //滑动到底
                    if (this.activity.hasMore() && !this.activity.loading) {
                        RedPaperHistoryActivity.loadNextPage(this.activity);
                    }
                }
            }
        }
    }
}
