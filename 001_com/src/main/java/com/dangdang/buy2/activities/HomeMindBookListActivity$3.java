/*
 * Watches scrolling of the mind-book list and feeds the activity that owns it. Image requests
 * pause while the list moves and resume once it rests. When the list rests with its last row on
 * screen, a load is asked for after 300 ms. Every scroll update stores the list offset on the
 * activity, locks or unlocks slide-down, and drives the header animation.
 */
package com.dangdang.buy2.activities;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeMindBookListActivity$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeMindBookListActivity activity;

    HomeMindBookListActivity$3(HomeMindBookListActivity homeMindBookListActivity) {
        this.activity = homeMindBookListActivity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i)}, this, patchRedirect, false, 4703, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resumeRequests(this.activity.mContext);
        } else {
            ImageLoader.getInstance().pauseRequests(this.activity.mContext);
        }
        // The cast relies on initText installing a LinearLayoutManager; a null manager ends the
        // call after the image pause or resume step.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        // Example: with 10 items loaded, a load starts only when position 9 is the last visible
        // row, the list is idle, and the presenter reports enabled and not visible.
        if (this.activity.presenter.isEnabled() && !this.activity.presenter.isVisible() && linearLayoutManager.findLastVisibleItemPosition() == this.activity.adapter.getItemCount() - 1 && i == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], HomeMindBookListActivity$3.this, patchRedirect, false, 4705, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    HomeMindBookListActivity$3.this.activity.loadData(true);
                }
            }, 300);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Object[] objArr = {recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)};
        if (PatchProxy.proxy(objArr, this, patchRedirect, false, 4704, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        this.activity.scrollOffset = recyclerView.computeVerticalScrollOffset();
        this.activity.interceptSlideDown(this.activity.scrollOffset);
        // Both values are divided by 1.5 and truncated: a dy of 10 becomes 6, and an offset of 300
        // becomes 200.
        this.activity.headerHelper.onScrolled(((int) (((double) dy) / 1.5d)), (int) (((double) this.activity.scrollOffset) / 1.5d));
    }
}
