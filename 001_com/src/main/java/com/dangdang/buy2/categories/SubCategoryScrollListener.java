/*
 * Forwards scroll events from the right-hand second-level list to the activity. State changes
 * pause image loading while the user drags and resume it otherwise, then pass the new state to the
 * activity's scroll tracker; each scroll step passes its vertical distance to the same tracker.
 */
package com.dangdang.buy2.categories;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 右侧二级类目列表滚动监听
 */
public class SubCategoryScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to read mContext and subHelper at the time of each event, not a copy taken at
     * construction.
     */
    final CategoriesActivity activity;

    SubCategoryScrollListener(CategoriesActivity categoriesActivity) {
        super();
        this.activity = categoriesActivity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 7874, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Image requests resume in state 0 (idle) and state 2 (settling). Dragging pauses them.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            ImageLoader.getInstance().resumeRequests(this.activity.mContext);
        } else {
            ImageLoader.getInstance().pauseRequests(this.activity.mContext);
        }
        // subHelper is null after onDestroy, so late scroll events are skipped.
        if (this.activity.subHelper != null) {
            this.activity.subHelper.trackScroll(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 7875, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        if (this.activity.subHelper != null) {
            // dy is positive when the list scrolls toward later items and negative toward earlier
            // ones.
            this.activity.subHelper.setScrollState(dy);
        }
    }
}
