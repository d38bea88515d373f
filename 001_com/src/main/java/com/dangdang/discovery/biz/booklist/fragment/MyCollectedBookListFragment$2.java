/*
 * Loads the next page of a collected-book-list fragment when the list is scrolled to its last row.
 * It reads the fragment's loading flags and loadedCount and sets isLoadingMore itself. It then
 * calls the fragment's loadBookList, so this listener and the fragment share that state.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyCollectedBookListFragment$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning fragment whose package-private fields and loadBookList this listener uses.
     */
    final MyCollectedBookListFragment fragment;

    MyCollectedBookListFragment$2(final MyCollectedBookListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The body runs only when PatchProxy reports that no redirect handled the call.
        if (!PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 30640, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because the fragment's initData installs a LinearLayoutManager before
            // adding this listener.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            // With 15 rows loaded, totalItemCount is 15, so the check below needs lastVisibleItem
            // to be 14.
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // load the next page once the last item shows and the previous page was full (15 items)
            if (lastVisibleItem == totalItemCount - 1 && !this.fragment.isLoadingMore && !this.fragment.isLoading && this.fragment.loadedCount >= 15) {
                // The flag is set before the request starts, so later scroll-state changes fail
                // the guard while this load is pending.
                this.fragment.isLoadingMore = true;
                this.fragment.loadMoreView.setVisibility(View.VISIBLE);
                this.fragment.loadBookList();
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // No work beyond the superclass call.
        if (!PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 30641, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}
