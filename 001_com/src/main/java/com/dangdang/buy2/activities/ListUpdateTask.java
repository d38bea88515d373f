/*
 * UI-thread step after a passing page request. It hides the error layout, replaces the order
 * adapter's data with the returned orders, advances pageNo and reports the loaded count to
 * loadMoreListView. It then swaps autoListView out for loadMoreListView.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListUpdateTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ListLoadCallback2 outer;

    ListUpdateTask(ListLoadCallback2 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.outer.activity.errorLayout.setVisibility(View.GONE);
        // When getOrders is null, the list, pageNo and both list views stay as they were.
        if (this.outer.activity.pageRequest.getOrders() != null) {
            this.outer.activity.orderAdapter.replaceOrders(this.outer.activity.pageRequest.getOrders(), 0);
            this.outer.activity.orderAdapter.notifyDataSetChanged();
            // pageNo grows only after a page is placed. Example: a counter that starts at 1 reads
            // 2 after the first loaded page.
            this.outer.activity.pageNo = this.outer.activity.pageNo + 1;
            // onLoadComplete receives the size of the page just shown, not the running total.
            this.outer.activity.loadMoreListView.onLoadComplete(this.outer.activity.pageRequest.getOrders().size());
            if (this.outer.activity.autoListView.getVisibility() == View.VISIBLE) {
                this.outer.activity.autoListView.setVisibility(View.GONE);
            }
            if (this.outer.activity.loadMoreListView.getVisibility() == View.GONE) {
                this.outer.activity.loadMoreListView.setVisibility(View.VISIBLE);
            }
        }
        // showNullPageIfEmpty runs on every pass, with or without a page.
        this.outer.activity.showNullPageIfEmpty();
    }
}
