package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Same load-more test as LoadMoreChecker, but measured against categorySearchAdapter. Both load
 * through loadMoreProducts.
 */
public final class SecondaryLoadMoreChecker implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    SecondaryLoadMoreChecker(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4239, new Class[0], Void.TYPE).isSupported) {
            // A null categorySearchAdapter means no load. Positions still come from
            // productListView.
            if (this.activity.categorySearchAdapter != null && this.activity.productListView.getLastVisiblePosition() - this.activity.productListView.getFooterViewsCount() - this.activity.productListView.getHeaderViewsCount() >= this.activity.categorySearchAdapter.getCount() - 1) {
                NewProductListActivity.loadMore(this.activity);
            }
        }
    }
}
