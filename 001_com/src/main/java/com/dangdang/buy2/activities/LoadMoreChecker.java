/*
 * Triggers loadMore once productListView reaches productAdapter's last item. A null productAdapter
 * skips the check.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadMoreChecker implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    LoadMoreChecker(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4237, new Class[0], Void.TYPE).isSupported) {
            // Header and footer counts are subtracted from the last visible position before it is
            // compared with the adapter's last index. For example, position 11 with one header and
            // one footer gives 9, which is enough for a 10-item adapter.
            if (this.activity.productAdapter != null && this.activity.productListView.getLastVisiblePosition() - this.activity.productListView.getFooterViewsCount() - this.activity.productListView.getHeaderViewsCount() >= this.activity.productAdapter.getCount() - 1) {
                NewProductListActivity.loadMore(this.activity);
            }
        }
    }
}
