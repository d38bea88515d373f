/*
 * Drives paging for the order list. When scrolling stops with the last row in view and no load is
 * running, it either shows the footer and asks the activity for the next page, or hides the footer
 * once the page number has reached maxPage. CustomerServiceSelectUpdateTask later clears the
 * loading flag and refreshes maxPage.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomerServiceSelectScrollListener implements AbsListView.OnScrollListener {
    final CustomerServiceSelectActivity activity;

    CustomerServiceSelectScrollListener(final CustomerServiceSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Kept empty on purpose: paging is decided only when scrolling comes to rest, so per-frame
     * scroll events do nothing.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, scrollState}, this, patchRedirect, false, 3003, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // at rest on the last row: load the next page or hide the footer when there is none
        if (scrollState == SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1 && !this.activity.loading) {
            // The loading test in the condition above keeps a second request from starting before
            // the update task clears the flag. As an example, page 3 with maxPage 3 gives 4 > 3,
            // so no page remains; if the list or footer is missing, nothing happens.
            if (this.activity.page + 1 > this.activity.maxPage) {
                if (this.activity.listView != null && this.activity.listView.getFooterViewsCount() > 0 && this.activity.moreView != null) {
                    this.activity.moreView.setVisibility(View.GONE);
                    return;
                }
            } else {
                // The footer is shown before the request starts, so the user sees loading feedback
                // while the page is on its way.
                this.activity.moreView.setVisibility(View.VISIBLE);
                this.activity.loadNextPage();
            }
        }
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
