/*
 * On each scroll of the ranking list, requests the next page once the last adapter position is
 * visible and shows the back-to-top bar past position 20. Loading needs hasMore, no load in
 * progress and canRefresh off; loadingMore is set at once so later scroll events add no second
 * request. A StarRankRefreshRunnable is then posted with a 250 ms delay on the activity's handler,
 * which onDestroy clears.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StarRankScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final StarRankActivity activity;

    StarRankScrollListener(StarRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect,
                false, 5535, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Scroll events arriving after the activity starts finishing are ignored.
        if (activity.mContext != null && !activity.isFinishing()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            if (activity.hasMore && !activity.loadingMore) {
                // Example: with 30 items, scrolling until position 29 is visible starts the load.
                if (activity.hasMore && !activity.loadingMore && !activity.canRefresh
                        && lastItemPosition == activity.rankAdapter.getItemCount() - 1) {
                    activity.loadingMore = true;
                    activity.handler.postDelayed(new StarRankRefreshRunnable(this), 250);
                }
            }
            // Position 21 or beyond shows the back-to-top bar; 20 or less hides it.
            if (lastItemPosition > 20) {
                ViewUtils.setVisibility(activity.backToTopLayout, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(activity.backToTopLayout, View.GONE);
            }
        }
    }
}
