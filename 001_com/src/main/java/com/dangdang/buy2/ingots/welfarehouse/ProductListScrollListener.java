/*
 * Pages ActivityProductOfLiQuan's product list when scrolling stops at its end, using page and
 * position as ProductLiQuanHandler updates them.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.widget.AbsListView;

final class ProductListScrollListener implements AbsListView.OnScrollListener {
    final ActivityProductOfLiQuan activity;

    ProductListScrollListener(ActivityProductOfLiQuan activityProductOfLiQuan) {
        this.activity = activityProductOfLiQuan;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int lastVisiblePosition = this.activity.productList.getLastVisiblePosition();
            this.activity.productList.getFooterViewsCount();
            // The end is reached when the last visible position is at or past the adapter count.
            // If page is already above position, the footer is removed; otherwise the loading
            // footer shows and loadProducts(false) fetches the next page.
            if (lastVisiblePosition >= this.activity.adapter.getCount()) {
                if (this.activity.page > this.activity.position) {
                    this.activity.removeFooter();
                } else {
                    this.activity.showFooterLoading();
                    this.activity.loadProducts(false);
                }
            }
        }
    }
}
