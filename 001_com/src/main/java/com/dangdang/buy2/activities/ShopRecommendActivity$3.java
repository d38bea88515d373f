/*
 * Drives scroll-dependent behaviour of the recommendation grid. It pauses the shared ImageLoader
 * while the list moves and resumes it once the list stops. It adds each vertical delta to the
 * activity's scrollOffset and shows the activity's top button only while that sum exceeds
 * scrollThreshold. Each callback first offers its arguments to PatchProxy and returns early when a
 * patch reports it handled the call.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopRecommendActivity$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared with the activity: this listener writes scrollOffset and topButton visibility, and
     * the activity's onClick resets both.
     */
    final ShopRecommendActivity activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Object args[] = {
                recyclerView, Integer.valueOf(newState)
        };
        // When a patch handles the call, the super call and the loader toggling are skipped
        // entirely.
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 5488,
                new Class[]{
                        RecyclerView.class, Integer.TYPE
                }, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging and settling both count as non-idle, so image loading stays paused for the
        // whole fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resume();
            return;
        } else {
            ImageLoader.getInstance().pause();
            return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
        Object args[] = {
                recyclerview, Integer.valueOf(dx), Integer.valueOf(dy)
        };
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 5489,
                new Class[]{
                        RecyclerView.class, Integer.TYPE, Integer.TYPE
                }, Void.TYPE).isSupported) {
            return;
        } else {
            super.onScrolled(recyclerview, dx, dy);
            // dy is negative when scrolling up, so the sum tracks distance from the top, e.g.
            // threshold 1920: +2000 shows the button, then −100 gives 1900 and hides it.
            activity.scrollOffset = activity.scrollOffset + dy;
            activity.topButton.setVisibility(activity.scrollOffset > activity.scrollThreshold ? View.VISIBLE : View.GONE);
            return;
        }
    }

    ShopRecommendActivity$3(ShopRecommendActivity instance) {
        super();
        activity = instance;
    }
}
