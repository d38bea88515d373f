/*
 * Watches the fragment's result list and, each time scrolling comes to rest, toggles the
 * back-to-top button and pulls the next page when the last adapter position is visible. It shares
 * the fragment's paging flags: noMoreData, set by showListResult from a short page, makes it show
 * the end-of-list footer instead of loading, and loading, set by loadData and cleared by
 * hideMoreProgress, keeps a second request from starting while one is running.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotSearchBangFragment$6 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HotSearchBangFragment fragment;

    HotSearchBangFragment$6(HotSearchBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10891, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 10892, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Checks run only when scrolling stops, not on every scrolled pixel, so one fling leads to
        // at most one load.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast relies on onViewCreated giving the result list a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int visibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // 2 * 7 is 14, so the button shows once the last visible position is 15 or more;
                // at position 14 it stays hidden.
                if (visibleItemPosition > 2 * 7) {
                    this.fragment.backToTopView.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.backToTopView.setVisibility(View.GONE);
                }
                // Reaching the adapter's final position counts as the end of the list; with 20
                // positions, position 19 triggers this.
                if (visibleItemPosition == this.fragment.outerAdapter.getItemCount() - 1) {
                    // No load is made after a short page; the footer switches to its disabled
                    // end-of-list state instead.
                    if (this.fragment.noMoreData) {
                        this.fragment.updateFooter(true);
                        return;
                    }
                    if (!this.fragment.loading)
                        this.fragment.loadData();
                }
            }
        }
    }
}
