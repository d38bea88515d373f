/*
 * Hides and restores the fragment's mallIcon as the grid list scrolls, and records on the fragment
 * the furthest item position the user has reached. On each scroll event, onScrolled first raises
 * the fragment's lastVisiblePosition if needed. Then, only while the first item is on screen, it
 * sums the vertical scroll in the direction that would flip headerVisible, and slides the icon up
 * off-screen or back to zero once that sum passes 20 pixels. scrollDistance and headerVisible
 * persist between calls and are reset together on each toggle.
 */
package com.dangdang.buy2.fragment;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewProductScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewProductFirstStartFragment fragment;
    final GridLayoutManager gridLayoutManager;
    /**
     * Pixels scrolled since the last toggle, counted only in the direction that would flip
     * headerVisible.
     */
    private int scrollDistance = 0;
    private boolean headerVisible = true;

    NewProductScrollListener(NewProductFirstStartFragment fragment, GridLayoutManager gridLayoutManager) {
        this.fragment = fragment;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When the proxy call reports the call as supported, the method returns without running
        // its body.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 11094, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 11095, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        int lastVisible = this.gridLayoutManager.findLastVisibleItemPosition();
        // Keeps a running maximum, so scrolling back up never lowers the fragment's value.
        if (lastVisible > this.fragment.lastVisiblePosition) {
            this.fragment.lastVisiblePosition = lastVisible;
        }
        if (this.gridLayoutManager.findFirstVisibleItemPosition() == 0) {
            // The sum is checked before this event's dy is added, so a toggle fires on the event
            // after the threshold is crossed: dy 15 then 10 gives 25, and the next event hides the
            // icon.
            if (this.scrollDistance > 20 && this.headerVisible) {
                this.headerVisible = false;
                this.scrollDistance = 0;
                // Moving by the full screen height plus 4 pixels puts the icon wholly above the
                // screen.
                int height = this.fragment.getResources().getDisplayMetrics().heightPixels + 4;
                this.fragment.mallIcon.animate().translationY((float) (-height)).setDuration(200).setInterpolator(new AccelerateInterpolator(2.0f)).start();
            } else if (this.scrollDistance < -20 && !this.headerVisible) {
                this.headerVisible = true;
                this.scrollDistance = 0;
                this.fragment.mallIcon.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
            }
            // Scroll against the current direction is ignored, so it never cancels an amount
            // already gathered.
            if ((this.headerVisible && dy > 0) || (!this.headerVisible && dy < 0)) {
                this.scrollDistance += dy;
            }
        }
        this.gridLayoutManager.findLastCompletelyVisibleItemPosition();
    }
}
