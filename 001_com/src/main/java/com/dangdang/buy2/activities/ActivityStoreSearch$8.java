/*
 * Scroll listener for the store search list. It works out whether the last row is visible, shows
 * or hides the back-to-top button, and requests the next page. It writes atBottom,
 * firstVisiblePosition and loadingMore straight into the activity, and it increments the shared
 * searchParams.pageNo before calling loadNextPage.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityStoreSearch$8 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityStoreSearch activity;

    ActivityStoreSearch$8(ActivityStoreSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // If a Robust patch handles this call, nothing below runs.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 3283, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Bottom detection and paging run only when scrolling settles, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int lastVisible = 0;
            int totalCount;
            // The grid check must come first. GridLayoutManager is a subclass of
            // LinearLayoutManager, so the linear branch would otherwise catch grids too.
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = (GridLayoutManager)layoutManager;
                // In grid mode, counts are in rows, using integer division by the span count.
                // Example: with 2 spans and 10 items, totalCount is 5; last visible position 9
                // gives row 4, and 4 >= 4 sets atBottom.
                totalCount = activity.adapter.getItemCount() / gridManager.getSpanCount();
                lastVisible = gridManager.findLastVisibleItemPosition() / gridManager.getSpanCount();
                activity.firstVisiblePosition = gridManager.findFirstVisibleItemPosition();
                activity.atBottom = lastVisible >= totalCount - 1;
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager)layoutManager;
                lastVisible = linearManager.findLastVisibleItemPosition();
                activity.firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                totalCount = activity.adapter.getItemCount();
                activity.atBottom = lastVisible >= totalCount - 1;
            }

            // topThreshold is compared against a row index in grid mode but an item index in list
            // mode.
            if (lastVisible >= activity.topThreshold) {
                activity.toTopView.setVisibility(View.VISIBLE);
            } else {
                activity.toTopView.setVisibility(View.GONE);
            }

            // load the next page once the list has been scrolled to the bottom
            if (activity.atBottom) {
                // loadingMore stops a second request while one is in flight. It is cleared by a
                // non-bottom idle state or by onSearchResult.
                if (!activity.loadingMore) {
                    // Once pageNo reaches pageTotal (0 before any result arrives), no further page
                    // is requested.
                    if (activity.searchParams.pageNo >= activity.searchParams.pageTotal) {
                        return;
                    }

                    ++activity.searchParams.pageNo;
                    activity.loadMoreView.setVisibility(View.VISIBLE);
                    activity.loadNextPage(activity.searchParams);
                    activity.loadingMore = true;
                }
            } else {
                activity.loadingMore = false;
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3284, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
