/*
 * Scroll listener for the hot promotion list, doing three things: it pauses image loading while
 * the list moves and resumes it when scrolling stops; it asks the activity for the next page when
 * the last item is visible, more pages exist and no load is already running; and it adds up the
 * vertical scroll distance to show the back-to-top button once that total exceeds one screen
 * height. It reads and writes the activity's package-private fields directly.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotPromotionActivity$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HotPromotionActivity activity;

    HotPromotionActivity$3(HotPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When the patch redirect reports this call as supported, the method returns before its
        // own body runs.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(
                newState)}, this, changeQuickRedirect, false, 30128,
                new Class[]{RecyclerView.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Only the idle state resumes image requests; dragging and settling both pause them, so
        // images are not fetched mid-fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resumeRequests(activity.mContext);
        } else {
            ImageLoader.getInstance().pauseRequests(activity.mContext);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(
                dy)}, this, changeQuickRedirect,
                false, 30129, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // The cast relies on onCreate having installed a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With 20 items, this fires when the last visible position is 19; setting loadingMore
        // first makes later scroll events skip the request until the flag is cleared.
        if (activity.hasMore && !activity.loadingMore && layoutManager.findLastVisibleItemPosition() == activity.adapter.getItemCount() - 1) {
            // 还有更多页，并且已经滚到最后，就要加载新的一页
            activity.loadingMore = true;
            HotPromotionActivity.loadListFor(activity, true);
        }
        // scrollY is a running sum of dy, so upward scrolls subtract; with screenHeight 1920, the
        // button appears once the list has scrolled down more than 1920 px in total.
        activity.scrollY += dy;
        if ((activity.scrollY) > activity.screenHeight) {
            activity.topButton.setVisibility(View.VISIBLE);
        } else {
            activity.topButton.setVisibility(View.GONE);
        }
    }
}
