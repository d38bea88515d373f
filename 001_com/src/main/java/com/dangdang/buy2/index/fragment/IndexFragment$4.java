/*
 * Drives the scroll-time behaviour of the fragment's list. Image loading is paused while a fling
 * settles and resumed on drag or idle. Each scroll step moves, shows or hides a background image
 * tied to a floor row, adds to a running scroll distance, may start a one-time recommendation
 * prompt, and toggles the back-to-top button. All of this reads and writes fields on the owning
 * fragment, so those fields must be set before scroll events arrive.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.KvStore;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IndexFragment$4 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final IndexFragment fragment;

    IndexFragment$4(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When a Robust patch redirect supports this method, the patched code runs instead and the
        // rest is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 13492, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                ImageLoader.getInstance().resumeRequests(fragment.getContext());
                break;
            // Only the settling state pauses image requests; dragging and idle both resume them.
            case RecyclerView.SCROLL_STATE_SETTLING:
                ImageLoader.getInstance().pauseRequests(fragment.getContext());
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                ImageLoader.getInstance().resumeRequests(fragment.getContext());
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 13493, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // A floorPosition of -1 means there is no floor row, so all background-image handling is
        // skipped.
        if (fragment.floorPosition != -1) {
            fragment.itemCount = fragment.gridLayoutManager.getItemCount();
            View view = fragment.gridLayoutManager.findViewByPosition(fragment.floorPosition);
            if (view != null) {
                // Once the floor row's top reaches stickyOffset, headerOffset is how far past it
                // the row has gone. For example, stickyOffset 100 and top 60 give headerOffset 40,
                // and the image moves up 40 px. While the row is off screen, the last offset is
                // kept.
                if (view.getTop() <= fragment.stickyOffset) {
                    fragment.headerOffset = -(view.getTop() - fragment.stickyOffset);
                    fragment.backgroundImage.setTranslationY(-fragment.headerOffset);
                } else {
                    fragment.backgroundImage.setTranslationY(0);
                    fragment.headerOffset = 0;
                }
            }
            //判断是否显示背景图片
            if (fragment.gridLayoutManager.findLastCompletelyVisibleItemPosition() != fragment.itemCount - 1 && fragment.gridLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                fragment.backgroundImage.setVisibility(View.VISIBLE);
            } else {
                fragment.backgroundImage.setVisibility(View.GONE);
            }
        }
        // The distance is the sum of dy over all events, so scrolling up lowers it.
        fragment.scrollDistance += dy;
        int position = KvStore.getInstance().getInt("home_recommend_pop_position");
        // The stored position counts visible heights. With position 2 and an extent of 800 px, the
        // prompt fires at 1600 px, but only if it is allowed, on page index 1, not yet shown, and
        // switched on in the store.
        if (fragment.scrollDistance >= position * fragment.recyclerView.computeVerticalScrollExtent() && fragment.canShowRecommendPop && fragment.pageIndex == 1 && !fragment.recommendPopShown && KvStore.getInstance().getBoolean("home_recommend_pop")) {
            // The flag is set before the request, so later scroll events skip this branch while
            // the flag stays true.
            fragment.recommendPopShown = true;
            if (fragment.floatView.getVisibility() == View.VISIBLE) {
                fragment.hideFloatMessage();
            }
            fragment.getRecommendMessage();
        }
        // The back-to-top button appears after three visible heights of scroll, for example 2400
        // px with an 800 px extent.
        if (fragment.scrollDistance >= fragment.recyclerView.computeVerticalScrollExtent() * 3) {
            fragment.toTopImage.setVisibility(View.VISIBLE);
        } else {
            fragment.toTopImage.setVisibility(View.GONE);
        }
    }
}
