package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Triggers paging in the selection list when scrolling stops at the last row.
 */
public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceSelectActivity activity;

    LoadMoreScrollListener(CustomerServiceSelectActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    /**
     * Intentionally empty. Paging is decided only when the scroll state changes.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The loading test below keeps one page request in flight at a time.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, patchRedirect, false, 4137, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Scrolled to the last item while idle and not loading
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1
                && !activity.loading) {
            // No more pages: hide the footer; otherwise load the next page
            if (activity.page + 1 > activity.maxPage) {
                // With page 3 and maxPage 3, 3 + 1 > 3, so only the loading footer is
                // hidden.
                if (activity.listView != null
                        && activity.listView.getFooterViewsCount() > 0) {
                    if (activity.moreView != null) {
                        activity.moreView.setVisibility(View.GONE);
                    }
                }
            } else {
                // The footer is shown before the request, so it is visible while the next page
                // loads.
                activity.moreView.setVisibility(View.VISIBLE);
                activity.loadNextPage();
            }
        }
    }
}
