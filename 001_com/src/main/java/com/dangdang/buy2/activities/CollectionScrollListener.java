/*
 * Drives paging and scroll-linked UI for the product list in CollectionActivity.
 * onScrollStateChanged pauses image loading while the list moves and asks for the next page once
 * the last item is visible, hasMore is true and isLoadingMore is false. onScrolled updates the
 * page indicator, the shortcut buttons and the top space from the first visible position.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CollectionScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect quickRedirect;
    final CollectionActivity activity;

    CollectionScrollListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, quickRedirect, false, 3825, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Images pause and the page indicator shows (VISIBLE = 0, GONE =
        // 8) only while the list moves.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().pauseRequests(this.activity.mContext);
            this.activity.showPageTv.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.getInstance().resumeRequests(this.activity.mContext);
            this.activity.showPageTv.setVisibility(View.GONE);
        }
        // The cast also covers GridLayoutManager, which extends LinearLayoutManager, so the check
        // works in grid mode too.
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.activity.promotionRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            // The header counts as an item, so a list holding only the header never triggers a
            // load.
            int headerItemCount = 0;
            if (this.activity.adapter.hasHeaderView()) {
                headerItemCount = 1;
            }
            // 滚动到底部时加载下一页
            if (layoutManager.getItemCount() > headerItemCount && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && this.activity.hasMore && !this.activity.isLoadingMore) {
                // Set before the request, so no second request starts while it stays true.
                this.activity.isLoadingMore = true;
                recyclerView.stopScroll();
                CollectionActivity.requestProductList(this.activity, true);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, quickRedirect, false, 3826, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Made 1-based: first visible index 24 gives 25, shown as page 25/10 + 1 = 3.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition() + 1;
            this.activity.showPageTv.setText(((firstVisiblePosition / 10) + 1) + "/" + this.activity.totalPages);
            CollectionActivity.showHideShortCut(this.activity, firstVisiblePosition);
            // Scrolling down past the first item hides the top space, and scrolling up at the top
            // shows it again.
            if (dy > 0 && firstVisiblePosition > 1) {
                if (this.activity.topSpaceLayout.getVisibility() == View.VISIBLE) {
                    this.activity.topSpaceLayout.setVisibility(View.GONE);
                }
            } else if (dy < 0 && firstVisiblePosition <= 1 && this.activity.topSpaceLayout.getVisibility() != View.VISIBLE) {
                this.activity.topSpaceLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
