/*
 * Drives the scroll-dependent parts of HomeFragment's feed, reading and writing the fragment's
 * package-private fields. onScrollStateChanged sets loadingMore when the last row comes into view,
 * logs the direction and snaps the title when scrolling stops, and passes the state to the video
 * helper. onScrolled moves the ad image, updates scrollY and the back-to-top button, pins the
 * first visible row's parent in the top list, and reports the offset to the host and the video
 * helper.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeRedirect;
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeRedirect, false, 16368, new Class[]{RecyclerView.class, int.class}, void.class).isSupported) return;
        super.onScrollStateChanged(recyclerView, newState);
        if (fragment.layoutManager != null) {
            int index = fragment.layoutManager.findLastVisibleItemPosition();
            // Fires once per load: loadingMore stays true until the fragment clears it before its
            // next addMainTab, so further state changes at the bottom post nothing. Only a last
            // row of view type 44 posts HomeRefreshRunnable, 400 ms later on the fragment's
            // handler, whose callbacks onDestroy removes.
            if (index >= 0 && index == fragment.homeAdapter.getItemCount() - 1 && !fragment.loadingMore) {
                fragment.loadingMore = true;
                if (fragment.homeAdapter.getItemViewType(index) == 44) {
                    fragment.handler.postDelayed(new HomeRefreshRunnable(this), 400);
                }
            }
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.trackScrollDirection();
            if (fragment.hasSearchKeyword) {
                // Snaps so the title is either fully shown or fully hidden. With titleViewHeight
                // 100, scrollY 30 scrolls back by 30, and scrollY 70 scrolls on by 30.
                if (fragment.scrollY < fragment.titleViewHeight / 2) {
                    fragment.homeRecyclerView.smoothScrollBy(0, -fragment.scrollY);
                } else if (fragment.scrollY >= fragment.titleViewHeight / 2 && fragment.scrollY < fragment.titleViewHeight) {
                    fragment.homeRecyclerView.smoothScrollBy(0, fragment.titleViewHeight - fragment.scrollY);
                }
            }
        }

        if (fragment.videoManager != null) {
            fragment.videoManager.onRecyclerScrolled(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeRedirect, false, 16369, new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) return;
        super.onScrolled(recyclerView, dx, dy);
        if (fragment.scrollListener != null) {
            fragment.scrollListener.onRangeChanged(dx, dy);
        }

        // While the row at restoreIndex is laid out, the ad image moves with it once its top
        // reaches stickyTop and is reset to 0 otherwise; while that row is off screen, the last
        // translation stays.
        if (fragment.restoreIndex != -1) {
            View view = fragment.layoutManager.findViewByPosition(fragment.restoreIndex);
            if (view != null) {
                if (view.getTop() <= fragment.stickyTop) {
                    //当前itemView在屏幕的位置
                    int distance = view.getTop() - fragment.stickyTop;
                    fragment.adImageView.setTranslationY(-(-distance));
                } else {
                    fragment.adImageView.setTranslationY(0);
                }
            }
        }

        // The top button appears once the estimate reaches three visible heights, e.g. 6000 px for
        // an extent of 2000 px.
        fragment.scrollY = fragment.computeScrollY(recyclerView);
        int offset = recyclerView.computeVerticalScrollExtent();
        if (fragment.scrollY >= offset * 3) {
            fragment.topImageView.setVisibility(View.VISIBLE);
        } else {
            fragment.topImageView.setVisibility(View.GONE);
        }

        // The top list shows the first visible row's parent when that parent's hasMore is false,
        // and is refilled only when the parent changes, so scrolling inside one tab does not
        // rebuild it.
        int pos = fragment.layoutManager.findFirstVisibleItemPosition();
        if (pos < 0 || pos >= fragment.homeAdapter.getItemCount()) {
            fragment.stickyItem = null;
            fragment.topAdapter.clear();
            ViewUtils.hide(fragment.topRecyclerView);
        } else {
            IndexItem item = fragment.homeAdapter.getItem(pos);
            if (item.parent != null && !item.parent.hasMore) {
                if(item.parent != fragment.stickyItem){
                    fragment.stickyItem = item.parent;
                    fragment.topAdapter.clear();
                    fragment.topAdapter.add(fragment.stickyItem);
                }
                ViewUtils.show(fragment.topRecyclerView);
            } else {
                fragment.stickyItem = null;
                fragment.topAdapter.clear();
                ViewUtils.hide(fragment.topRecyclerView);
            }
        }
        if (fragment.callback != null) {
            fragment.callback.onScrollChanged(fragment.scrollY);
        }
        if (fragment.videoManager != null) {
            fragment.videoManager.setScrollOffset(dy);
        }
        // Receives the first visible position even when it is -1.
        fragment.showTitle(pos);


    }
}
