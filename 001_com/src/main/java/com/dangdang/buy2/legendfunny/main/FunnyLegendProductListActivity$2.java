package com.dangdang.buy2.legendfunny.main;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Drives the page indicator and loads the next page while the list scrolls.
 */
public class FunnyLegendProductListActivity$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final /* synthetic */ FunnyLegendProductListActivity this$0;

    FunnyLegendProductListActivity$2(FunnyLegendProductListActivity funnyLegendProductListActivity) {
        this.this$0 = funnyLegendProductListActivity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        // When the proxy reports the call as handled, the default body is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, i}, this, patchRedirect, false, 14559,
                new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int firstVisiblePosition = this.this$0.findCurrentPosition();
        // The indicator appears only once the position is past the first page.
        if (firstVisiblePosition >= SortLabels.pageSize) {
            ViewUtils.show(this.this$0.pageTopView);
            // State 0 means idle. Once idle, the page state returns after one second. While
            // scrolling, that pending switch is cancelled.
            if (i == 0) {
                this.this$0.pageTopView.postDelayed(this.this$0.hideRunnable, 1000);
            } else {
                this.this$0.pageTopView.removeCallbacks(this.this$0.hideRunnable);
                // Example: with a page size of 20, position 45 gives page 3.
                int i2 = (firstVisiblePosition / SortLabels.pageSize) + 1;
                // With an unknown total, or a page beyond it, the state view is shown instead of a
                // page number.
                if (this.this$0.presenter.getModel().totalPage == 0 || i2 > this.this$0.presenter.getModel().totalPage) {
                    this.this$0.pageTopView.setStateVisible(true);
                } else {
                    this.this$0.pageTopView.setStateVisible(false);
                    if (this.this$0.pageTopView.getPage() != i2) {
                        this.this$0.pageTopView.setPage(i2);
                    }
                }
            }
        } else {
            ViewUtils.hide(this.this$0.pageTopView);
        }
        // The next page loads only when scrolling is idle, no load is running, a next page exists,
        // and the position is within 6 items of the end.
        if (this.this$0.presenter.getModel().hasNextPage() && !this.this$0.presenter.getModel().loadingMore && i == 0 && firstVisiblePosition >= this.this$0.adapter.getItemCount() - 6) {
            this.this$0.presenter.getModel().page++;
            this.this$0.presenter.requestData();
        }
    }
}
