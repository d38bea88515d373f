/*
 * Scroll listener for the product grid that records, in the fragment's currentPosition, the
 * deepest position the user has reached. While the grid's first item is on screen, it also slides
 * the fragment's toolbarMall view out and back according to scroll direction. currentPosition only
 * grows and is read by the fragment's stats logging on pause. scrollOffset and headerVisible are
 * private state carried between onScrolled calls.
 */
package com.dangdang.buy2.fragment;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorthToBuyFragment$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WorthToBuyFragment fragment;
    final GridLayoutManager layoutManager;
    /**
     * Sum of dy in the direction that would flip headerVisible, reset to 0 on each flip. It is
     * only updated while item 0 is visible and keeps its value otherwise.
     */
    private int scrollOffset = 0;
    private boolean headerVisible = true;

    WorthToBuyFragment$3(WorthToBuyFragment fragment, GridLayoutManager gridLayoutManager) {
        this.fragment = fragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 11269, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 11270, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
            int lastPosition = this.layoutManager.findLastVisibleItemPosition();
            // Keeps the maximum, so scrolling back up never lowers the position that stats logs
            // later.
            if (lastPosition > this.fragment.currentPosition) {
                this.fragment.currentPosition = lastPosition;
            }
            // 列表在顶部时，根据滚动方向隐藏或显示商城图标
            if (this.layoutManager.findFirstVisibleItemPosition() == 0) {
                // The threshold is tested before this call's dy is added, so the flip lands one
                // event late. With dy of 15 and then 10 the offset reaches 25, and only the third
                // downward call hides the view and resets the offset.
                if (this.scrollOffset > 20 && this.headerVisible) {
                    this.headerVisible = false;
                    this.scrollOffset = 0;
                    // Translating by the full screen height plus 4 pixels moves the view off the
                    // top whatever its own height; it accelerates out over 200 ms.
                    int height = this.fragment.getResources().getDisplayMetrics().heightPixels + 4;
                    this.fragment.toolbarMall.animate().translationY((float) (-height)).setDuration(200).setInterpolator(new AccelerateInterpolator(2.0f)).start();
                } else if (this.scrollOffset < -20 && !this.headerVisible) {
                    this.headerVisible = true;
                    this.scrollOffset = 0;
                    this.fragment.toolbarMall.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                }
                // Only movement toward the opposite state is summed, so small reversals while
                // hidden or shown do not build up an offset.
                if ((this.headerVisible && dy > 0) || (!this.headerVisible && dy < 0)) {
                    this.scrollOffset += dy;
                }
            }
            this.layoutManager.findLastCompletelyVisibleItemPosition();
        }
    }
}
