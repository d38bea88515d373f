/*
 * Scroll listener for the shop list that records how far down the user has reached and slides the
 * mall toolbar off screen or back. While the first item is visible, it adds up vertical scroll in
 * the direction that would change the toolbar state, and it flips the state once the total passes
 * 40 pixels either way.
 */
package com.dangdang.buy2.activities;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscoveryGoodshoppActivity$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscoveryGoodshoppActivity activity;
    final GridLayoutManager gridLayoutManager;
    /**
     * Running sum of dy since the last toolbar change; it grows while the toolbar is visible and
     * shrinks while it is hidden.
     */
    private int scrolledDistance = 0;
    private boolean toolbarVisible = true;

    DiscoveryGoodshoppActivity$3(DiscoveryGoodshoppActivity activity, GridLayoutManager gridLayoutManager) {
        this.activity = activity;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 3176, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 3177, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
            // Keeps the highest last-visible position seen, so the activity's value never goes
            // down when scrolling back up.
            int lastVisibleItem = this.gridLayoutManager.findLastVisibleItemPosition();
            if (lastVisibleItem > this.activity.lastVisiblePosition) {
                this.activity.lastVisiblePosition = lastVisibleItem;
            }
            // Toolbar hiding and showing happen only while position 0 is still on screen.
            if (this.gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                int toolbarHeight;
                // The threshold is checked before adding this event's dy, so the change happens on
                // the callback after the sum passes 40: with dy of 15, 15, 15 the sum reaches 45
                // on the third call and the toolbar hides on the fourth.
                if (this.scrolledDistance > 40 && this.toolbarVisible) {
                    this.toolbarVisible = false;
                    this.scrolledDistance = 0;
                    // Moves the toolbar up by the screen height plus 4, e.g. -1924 on a 1920-pixel
                    // screen, which puts it fully above the view.
                    toolbarHeight = this.activity.getResources().getDisplayMetrics().heightPixels;
                    this.activity.toolbarMall.animate().translationY((float) (-(toolbarHeight + 4))).setDuration(200).setInterpolator(new AccelerateInterpolator(2.0f)).start();
                } else if (this.scrolledDistance < -40 && !this.toolbarVisible) {
                    this.toolbarVisible = true;
                    this.scrolledDistance = 0;
                    this.activity.toolbarMall.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                }
                // Only scroll against the current state is added; scroll in the other direction
                // leaves the sum unchanged.
                if ((this.toolbarVisible && dy > 0) || (!this.toolbarVisible && dy < 0)) {
                    this.scrolledDistance += dy;
                }
            }
            this.gridLayoutManager.findLastCompletelyVisibleItemPosition();
        }
    }
}
