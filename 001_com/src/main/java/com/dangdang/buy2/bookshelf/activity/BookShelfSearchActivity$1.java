/*
 * Scroll listener for the search result list that requests the next page when the user stops
 * scrolling at the end of the list.
 */
package com.dangdang.buy2.bookshelf.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookShelfSearchActivity$1 extends RecyclerView.OnScrollListener
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookShelfSearchActivity activity;

    BookShelfSearchActivity$1(BookShelfSearchActivity activity)
    {
        this.activity = activity;
    }

    // Loads the next page once scrolling stops at the last item
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerview, int newState)
    {
        if (PatchProxy.proxy(new Object[] {
            recyclerview, Integer.valueOf(newState)
        }, this, changeQuickRedirect, false, 7061, new Class[] {
            RecyclerView.class, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            return;
        }
        // Requires an idle list, more pages left, no request in flight, and the final adapter item
        // visible. The loading check keeps a second request from starting while doSearch's request
        // is still pending.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.pageIndex < activity.totalPages && !activity.loading
                && activity.bookLayoutManager.findLastVisibleItemPosition() == activity.bookAdapter.getItemCount() - 1)
        {
            // pendingLoadMore makes doSearch keep the current pageIndex instead of resetting it to
            // 1. Passing false hides the loading indicator.
            activity.pendingLoadMore = true;
            activity.doSearch(false);
        }
    }
}
