/*
 * Scroll listener for the mall product grid that reads and writes the owning fragment's
 * package-private fields directly. A fling clears the adapter's selection. Every scroll raises the
 * furthest visible position and shows the back-to-top button once the first visible item is past
 * the first eight. While the first item is still visible, it slides the toolbar away or back after
 * enough scrolling in one direction builds up in scrollOffset. The fragment must have assigned
 * layoutManager and adapter before scroll events arrive, which its onViewCreated does.
 */
package com.dangdang.buy2.fragment;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ExclusiveMallFragment$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields this listener shares, so state such as scrollOffset persists across
     * scroll events.
     */
    final ExclusiveMallFragment owner;

    ExclusiveMallFragment$2(ExclusiveMallFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 12723, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
            // 列表惯性滑动时清除选中状态
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                this.owner.adapter.clearSelection();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 12724, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        if (!proxyResult.isSupported) {
            super.onScrolled(recyclerView, dx, dy);
            if (this.owner.layoutManager != null) {
                int first = this.owner.layoutManager.findFirstVisibleItemPosition();
                int last = this.owner.layoutManager.findLastVisibleItemPosition();

                // Only ever grows, so maxVisiblePosition holds the furthest item reached; last
                // visible positions 5, 11, then 7 leave it at 11.
                if (last > this.owner.maxVisiblePosition) {
                    this.owner.maxVisiblePosition = last;
                }
                // Guarded by the owner's own redirect, so a patch for the fragment can replace the
                // back-to-top logic separately from the rest of this method.
                if (!PatchProxy.proxy(new Object[]{new Integer(first)}, this.owner, ExclusiveMallFragment.changeQuickRedirect, false, 12721, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // 前8个商品内隐藏回到顶部按钮
                    if (first < 8) {
                        ViewUtils.hide(this.owner.goTopView);
                    } else {
                        ViewUtils.show(this.owner.goTopView);
                    }
                }
                // 向上滑动隐藏TopBar
                if (first == 0) {
                    // The offset is compared before this event's dy is added, so with dy 15 then
                    // 10 the sum reaches 25 on the second event and the toolbar hides on the
                    // third.
                    if (this.owner.scrollOffset > 20 && this.owner.toolbarVisible) {
                        this.owner.toolbarVisible = false;
                        this.owner.scrollOffset = 0;
                        int statusBarHeight = StringUtils.getStatusBarHeight(this.owner.getContext());
                        if (this.owner.toolbarView != null) {
                            // Moves the toolbar up by the status bar height plus 4 pixels, e.g.
                            // -(24 + 4) = -28 for a 24-pixel status bar.
                            this.owner.toolbarView.animate().translationY(-(statusBarHeight + 4))
                                    .setDuration(200)
                                    .setInterpolator(new AccelerateInterpolator(2))
                                    .start();
                        }
                    } else if (this.owner.scrollOffset < -20 && !this.owner.toolbarVisible) {
                        this.owner.toolbarVisible = true;
                        this.owner.scrollOffset = 0;
                        if (this.owner.toolbarView != null) {
                            // Showing uses the animator's default duration; only hiding sets 200
                            // ms.
                            this.owner.toolbarView.animate().translationY(0)
                                    .setInterpolator(new DecelerateInterpolator(2))
                                    .start();
                        }
                    }

                    // Only scrolling toward the opposite state is accumulated: down-scrolls (dy >
                    // 0) while shown and up-scrolls (dy < 0) while hidden; the reset to 0 on each
                    // toggle starts a fresh count.
                    if ((this.owner.toolbarVisible && dy > 0) || (!this.owner.toolbarVisible && dy < 0)) {
                        this.owner.scrollOffset += dy;
                    }
                }

            }
        }
    }
}
