/*
 * Mirrors the list's visible range and scroll direction into the fragment's fields, and pauses
 * image loading while the list moves. When scrolling settles, it resumes image loading, reports
 * exposure and video playback, and shows the back-to-top control from position 5 onward. It also
 * shows or hides the bar by direction, and requests the next page when the last row becomes
 * visible. onScrolled only records the latest delta and may hide the bar early.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class ScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its package-private fields are the state this listener reads and writes.
     */
    final RichDiscoveryMainFragment fragment;

    ScrollListener(RichDiscoveryMainFragment richDiscoveryMainFragment) {
        this.fragment = richDiscoveryMainFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, 23583, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        // Both positions are refreshed on every state change, dragging and settling included.
        this.fragment.lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        this.fragment.firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // maxVisiblePosition only ever grows here, so onPause logs the deepest row reached.
        if (this.fragment.maxVisiblePosition < this.fragment.lastVisiblePosition) {
            this.fragment.maxVisiblePosition = this.fragment.lastVisiblePosition;
        }
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, meaning the list has stopped.
        if (i == 0) {
            ImageLoader.getInstance().resume(this.fragment.context);
            if (this.fragment.tracker != null) {
                this.fragment.tracker.updateExposure(this.fragment.items, this.fragment.layoutManager, this.fragment.firstVisiblePosition, this.fragment.lastVisiblePosition);
            }
            if (this.fragment.tracker != null) {
                this.fragment.tracker.updateVideoPlayback(this.fragment.scrollDy, this.fragment.items, this.fragment.layoutManager, this.fragment.firstVisiblePosition, this.fragment.lastVisiblePosition);
            }
            // With rows 0 to 5 visible, lastVisiblePosition is 5, so the control is shown; at 4 it
            // is hidden.
            if (this.fragment.lastVisiblePosition >= 5) {
                if (this.fragment.manager.getBarController() != null) {
                    this.fragment.manager.getBackTopController().setVisible(true);
                }
            } else if (this.fragment.manager.getBarController() != null) {
                this.fragment.manager.getBackTopController().setVisible(false);
            }
        } else {
            ImageLoader.getInstance().pause(this.fragment.context);
        }
        // An upward scroll that can no longer move up has reached the top, so the bar returns.
        if (this.fragment.scrollDy < 0 && !this.fragment.recyclerView.canScrollVertically(-1)) {
            this.fragment.hasScrolledDown = false;
            if (this.fragment.manager.getBarController() != null) {
                this.fragment.manager.getBarController().show();
            }
        }
        if (this.fragment.scrollDy > 0 && !this.fragment.hasScrolledDown) {
            this.fragment.hasScrolledDown = true;
            if (this.fragment.manager.getBarController() != null) {
                this.fragment.manager.getBarController().hide();
            }
        }
        // Loads the next page only when the last adapter position is visible, isEnd is "0" and no
        // load is running; onDataLoaded clears the flag.
        if (this.fragment.lastVisiblePosition == this.fragment.adapter.getItemCount() - 1 && this.fragment.manager.getPageInfo() != null && this.fragment.manager.getPageInfo().isEnd.equals("0") && !this.fragment.isLoadingMore) {
            this.fragment.isLoadingMore = true;
            this.fragment.loadData(false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 23584, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, i, i2);
        recyclerView.getBaseline();
        // Only the latest delta is kept; the check below ignores downward moves of 4 pixels or
        // less.
        this.fragment.scrollDy = i2;
        if (i2 > 4 && !this.fragment.hasScrolledDown) {
            this.fragment.hasScrolledDown = true;
            if (this.fragment.manager.getBarController() != null) {
                this.fragment.manager.getBarController().hide();
            }
        }
    }
}
