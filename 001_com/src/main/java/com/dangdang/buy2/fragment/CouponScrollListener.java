/*
 * Drives paging and the back-to-top button of a CouponCenterFragment from its RecyclerView's
 * scroll events, reading and writing the fragment's fields directly. A scroll-state change that
 * finds the last item visible sets isLoadingMore and posts a LoadMoreRunnable 500 ms later, and
 * every scroll delta updates scrollOffset.
 */
package com.dangdang.buy2.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCenterFragment fragment;

    CouponScrollListener(CouponCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 12587, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // reaching the last item schedules loading of the next page
            if (layoutManager != null && layoutManager.getItemCount() > 0 && layoutManager.findLastVisibleItemPosition() == this.fragment.adapter.getItemCount() - 1 && !this.fragment.isLoadingMore) {
                // The flag is set before posting, so later state changes at the end of the list
                // queue no second runnable while it stays true.
                this.fragment.isLoadingMore = true;
                this.fragment.recyclerView.postDelayed(new LoadMoreRunnable(this), 500L);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 12588, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is positive when scrolling toward later items, so the sum tracks distance from
            // the top. With a threshold of 1920, a sum of 2000 shows the button and scrolling back
            // to 1800 hides it; 0 is VISIBLE and 8 is GONE.
            this.fragment.scrollOffset = this.fragment.scrollOffset + dy;
            if (this.fragment.scrollOffset > this.fragment.scrollThreshold) {
                this.fragment.topImageButton.setVisibility(0);
            } else {
                this.fragment.topImageButton.setVisibility(8);
            }
        }
    }
}
