/*
 * Scroll listener for the product grid. It records the furthest item seen and slides the mall icon
 * out of view on downward scrolls and back in on upward ones. It raises lastVisiblePosition on the
 * fragment, which the fragment's pause logging reads, and keeps its own scrollDistance and
 * toolbarVisible state between events.
 */
package com.dangdang.buy2.fragment;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewProductFirstStartFragment$3 extends RecyclerView.OnScrollListener
{
    public static ChangeQuickRedirect patchRedirect;
    final GridLayoutManager layoutManager;
    final NewProductFirstStartFragment fragment;
    /**
     * Sum of dy in the direction that would flip toolbarVisible; reset to 0 at each flip.
     */
    private int scrollDistance;
    private boolean toolbarVisible;
    
    NewProductFirstStartFragment$3(final NewProductFirstStartFragment fragment, final GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.scrollDistance = 0;
        this.toolbarVisible = true;
    }
    
    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (!PatchProxy.proxy(new Object[] { recyclerView, new Integer(newState) }, this, NewProductFirstStartFragment$3.patchRedirect, false, 13067, new Class[] { RecyclerView.class, Integer.TYPE }, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }
    
    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        if (!PatchProxy.proxy(new Object[] { recyclerView, new Integer(dx), new Integer(dy) }, this, NewProductFirstStartFragment$3.patchRedirect, false, 13068, new Class[] { RecyclerView.class, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
            final int lastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
            // This value only grows, so the fragment keeps the deepest position reached rather
            // than the current one.
            if (lastVisibleItemPosition > this.fragment.lastVisiblePosition) {
                this.fragment.lastVisiblePosition = lastVisibleItemPosition;
            }
            // slide the mall icon out or back in once the scroll passes 20px in one direction
            if (this.layoutManager.findFirstVisibleItemPosition() == 0) {
                // The threshold is checked before this event's dy is added. Example: while
                // visible, dy values of 8, 8 and 8 sum to 24; the next event that is still at the
                // top hides the icon and zeroes the sum.
                if (this.scrollDistance > 20 && this.toolbarVisible) {
                    this.toolbarVisible = false;
                    this.scrollDistance = 0;
                    // Moves the icon up by the screen height plus 4 px over 200 ms, so an icon
                    // placed within the screen ends fully above it.
                    final int hideDistance = this.fragment.getResources().getDisplayMetrics().heightPixels + 4;
                    this.fragment.mallIcon.animate().translationY((float)(-hideDistance)).setDuration(200L).setInterpolator(new AccelerateInterpolator(2.0f)).start();
                }
                else if (this.scrollDistance < -20 && !this.toolbarVisible) {
                    this.toolbarVisible = true;
                    this.scrollDistance = 0;
                    // Returns the icon to its layout position using the animator's default
                    // duration.
                    this.fragment.mallIcon.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                }
                if ((this.toolbarVisible && dy > 0) || (!this.toolbarVisible && dy < 0)) {
                    this.scrollDistance += dy;
                }
            }
            this.layoutManager.findLastCompletelyVisibleItemPosition();
        }
    }
}
