/*
 * Drives scroll-based UI for GiantMallActivity by reading and writing its package-private fields.
 * It updates the title bar, top button and page label, and starts load-more when the last item
 * becomes visible.
 */
package com.dangdang.buy2.giantmall;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GiantMallScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;

    GiantMallScrollListener(GiantMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 11411, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollStateChanged(recyclerView, newState);
            // The page label shows only while scrolling and only when it has text.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || TextUtils.isEmpty(this.activity.pageTextView.getText())) {
                this.activity.pageTextView.setVisibility(View.GONE);
            } else {
                this.activity.pageTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 11412, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrolled(recyclerView, dx, dy);
            // Scrolling down (positive dy) hides the title and scrolling up shows it; zero dy
            // leaves it unchanged.
            if (dy > 0) {
                this.activity.titleLayout.setVisibility(View.GONE);
            } else if (dy < 0) {
                this.activity.titleLayout.setVisibility(View.VISIBLE);
            }
            int lastPos = this.activity.layoutManager.findLastVisibleItemPosition();
            // Position 9 is the tenth row, so the top button appears once the eleventh row or
            // later is visible.
            if (lastPos > 9) {
                this.activity.topButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.topButton.setVisibility(View.GONE);
            }
            // The label uses the visible product's own itemPosition over totalItems, for example
            // "25/300". Items with itemPosition 0 or less leave the previous label.
            if (this.activity.totalItems > 0 && lastPos > 0 && lastPos < this.activity.adapter.getItemCount()) {
                BaseProductInfo product = (BaseProductInfo) this.activity.adapter.getItem(lastPos);
                if (product != null && product.itemPosition > 0) {
                    this.activity.pageTextView.setText(product.itemPosition + "/" + this.activity.totalItems);
                }
            }
            // loadingMore is set before posting, so further scroll callbacks cannot queue a second
            // load. The scroll is stopped, and DelayedRefreshRunnable runs 400 ms later.
            if (!this.activity.noMoreData && !this.activity.loadingMore && lastPos > 0 && lastPos == this.activity.adapter.getItemCount() - 1) {
                this.activity.loadingMore = true;
                recyclerView.stopScroll();
                recyclerView.postDelayed(new DelayedRefreshRunnable(this), 400L);
            }
        }
    }
}
