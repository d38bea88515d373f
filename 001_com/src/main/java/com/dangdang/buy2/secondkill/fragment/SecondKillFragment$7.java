/*
 * Scroll listener for SecondKillFragment's product list, with two jobs. When scrolling settles
 * with the last item visible, it starts the next page load. On every scroll step it slides the
 * banner background up with the content until the banner is fully hidden. Paging reads the
 * fragment's listRequest page index and count and its loadingMore and reachedBottom flags, which
 * the fragment's onProductsLoaded updates after each response.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：单品秒杀 滚动监听器
 */
public class SecondKillFragment$7 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillFragment fragment;
    /**
     * Running sum of the vertical scroll deltas since this listener was created; it starts at 0
     * and is kept here rather than read from the RecyclerView.
     */
    private int totalScrollY = 0;

    SecondKillFragment$7(SecondKillFragment secondKillFragment) {
        super();
        this.fragment = secondKillFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 22545, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // The cast relies on the LinearLayoutManager that the fragment installs in onViewCreated.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // listRequest has to exist by now; loadPage creates it during the first load.
            String nextRequest = this.fragment.listRequest.getPageCount();
            String currentReq = this.fragment.listRequest.getPageIndex();
            // Only reacts when the very last adapter item is visible, for example position 14 of
            // 15 items.
            if (lastVisibleItemPosition != totalItemCount - 1) {
            } else if (!this.fragment.loadingMore && !this.fragment.reachedBottom && !nextRequest.equals(currentReq)) {
                this.fragment.loadingMore = true;
                this.fragment.footerView.setVisibility(View.VISIBLE);
                this.fragment.loadPage(this.fragment.sessionId);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 22546, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        this.totalScrollY += dy;//累加y值
        // The height is read again on every scroll because it can still be 0 when onViewCreated
        // first reads it.
        this.fragment.bannerHeight = this.fragment.bannerBgView.getHeight();
        // The banner moves up one pixel for each pixel scrolled and stops at its own height: with
        // height 300, a total of 120 puts it at -120, and a total of 450 keeps it at -300.
        if (this.totalScrollY < this.fragment.bannerHeight) {
            this.fragment.bannerBgView.setY(-this.totalScrollY);
        } else {
            this.fragment.bannerBgView.setY(-this.fragment.bannerHeight);
        }
    }
}
