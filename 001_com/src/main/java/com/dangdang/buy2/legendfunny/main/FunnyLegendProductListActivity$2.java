/*
 * Drives the floating page indicator and the loading of further pages from the scroll state of the
 * activity's product list. Each scroll-state change reads the current position from the activity.
 * It then shows, updates or hides pageTopView. Near the end of the loaded items, it raises the
 * model's page and asks the presenter for more data.
 */
package com.dangdang.buy2.legendfunny.main;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FunnyLegendProductListActivity$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final /* synthetic */ FunnyLegendProductListActivity activity;

    FunnyLegendProductListActivity$2(FunnyLegendProductListActivity funnyLegendProductListActivity) {
        this.activity = funnyLegendProductListActivity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        // When the Robust patch redirect reports the call as handled, the patched code has already
        // run and this body is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, i}, this, patchRedirect, false, 14559,
                new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int firstVisiblePosition = this.activity.findCurrentPosition();
        // Within the first pageSize items the indicator stays hidden. From there on it is shown.
        if (firstVisiblePosition >= SortLabels.pageSize) {
            ViewUtils.show(this.activity.pageTopView);
            if (i == RecyclerView.SCROLL_STATE_IDLE) {
                // Once scrolling stops, hideRunnable runs after 1000 ms and switches the indicator
                // to its state view, but only if the list is still idle at that moment.
                this.activity.pageTopView.postDelayed(this.activity.hideRunnable, 1000);
            } else {
                this.activity.pageTopView.removeCallbacks(this.activity.hideRunnable);
                // One-based page of the current position. For example, with a pageSize of 20,
                // position 45 gives 45 / 20 + 1 = 3.
                int i2 = (firstVisiblePosition / SortLabels.pageSize) + 1;
                // When the total is unknown (0) or the computed page is past it, the state view is
                // shown instead of a page number.
                if (this.activity.presenter.getModel().totalPage == 0 || i2 > this.activity.presenter.getModel().totalPage) {
                    this.activity.pageTopView.setStateVisible(true);
                } else {
                    this.activity.pageTopView.setStateVisible(false);
                    if (this.activity.pageTopView.getPage() != i2) {
                        this.activity.pageTopView.setPage(i2);
                    }
                }
            }
        } else {
            ViewUtils.hide(this.activity.pageTopView);
        }
        // More data is requested only when all of these hold: the list is idle, a next page
        // exists, no load is running, and the position is within the last 6 adapter items. The
        // page counter is raised before requestData is called.
        if (this.activity.presenter.getModel().hasNextPage() && !this.activity.presenter.getModel().loadingMore && i == RecyclerView.SCROLL_STATE_IDLE && firstVisiblePosition >= this.activity.adapter.getItemCount() - 6) {
            this.activity.presenter.getModel().page++;
            this.activity.presenter.requestData();
        }
    }
}
