/*
 * A scroll listener for the fragment's content list. On every scroll it adds dy to the fragment's
 * scrollOffset and records the furthest item position seen. It asks the fragment for the next page
 * when the list nears its end. It hides or shows the sub-tab strip, waiting at least 500 ms
 * between changes, and shows the back-to-top button once the list has scrolled far enough. The
 * loading flags it reads and writes (isLoadingMore, noMoreData) are shared with the fragment's own
 * loading code.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopSearchBaseFragment$5 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The time of the last sub-tab visibility change, used for the 500 ms wait.
     */
    private long lastToggleTime;
    final TopSearchBaseFragment outerFragment;
    final int screenHeight;

    TopSearchBaseFragment$5(final TopSearchBaseFragment fragment, int i) {
        this.outerFragment = fragment;
        this.screenHeight = i;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The body runs only when the PatchProxy redirect reports that it does not handle this
        // call.
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 26736, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // This is a running sum of dy, so it stays correct only while every scroll event
            // reaches this listener.
            this.outerFragment.scrollOffset += dy;
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // Keeps the highest position ever seen; the fragment logs it in onPause.
            if (this.outerFragment.lastVisiblePosition < lastVisibleItemPosition) {
                this.outerFragment.lastVisiblePosition = lastVisibleItemPosition;
            }
            // Loads more once the last visible position reaches 70% of the count minus one. For
            // example, 20 items give 13. The load starts only when scrolling down, with no load in
            // flight and more data left.
            if (lastVisibleItemPosition >= ((float) totalItemCount) * 0.7f - 1.0f && !this.outerFragment.isLoadingMore && dy > 0 && !this.outerFragment.noMoreData) {
                if (!PatchProxy.proxy(new Object[0], this.outerFragment, TopSearchBaseFragment.changeQuickRedirect, false, 26724, new Class[0], Void.TYPE).isSupported) {
                    // The flag is set before the request so later scroll events do not start a
                    // second load.
                    this.outerFragment.isLoadingMore = true;
                    this.outerFragment.loadData(false);
                }
            }
            // Once the first visible position is past 1, the strip is hidden; otherwise it is
            // shown again, but only if a sub-tab adapter exists.
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 1) {
                if (System.currentTimeMillis() - this.lastToggleTime > 500 && this.outerFragment.subTabRecyclerView.getVisibility() != View.GONE) {
                    this.outerFragment.subTabRecyclerView.setVisibility(View.GONE);
                    this.lastToggleTime = System.currentTimeMillis();
                }
            } else if (System.currentTimeMillis() - this.lastToggleTime > 500 && this.outerFragment.subTabAdapter != null && this.outerFragment.subTabRecyclerView.getVisibility() != View.VISIBLE) {
                this.outerFragment.subTabRecyclerView.setVisibility(View.VISIBLE);
                this.lastToggleTime = System.currentTimeMillis();
            }
            // For example, a screen height of 1920 px gives a threshold of (1920 << 1) / 3 = 1280
            // px of scrolling.
            this.outerFragment.backToTopButton.setVisibility(this.outerFragment.scrollOffset > (this.screenHeight << 1) / 3 ? View.VISIBLE :View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 26737, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }
}
