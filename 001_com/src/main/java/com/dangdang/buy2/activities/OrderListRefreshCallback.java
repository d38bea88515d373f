/*
 * Empties the order adapter and then asks the activity to refresh the list, so the reload starts
 * from an empty list.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderListRefreshCallback implements OrderListActivity.OrderListCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderListActivity activity;

    OrderListRefreshCallback(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void clearAndReload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing comes first so stale rows are not shown alongside the reloaded ones.
        this.activity.orderAdapter.clear();
        this.activity.refreshList();
    }
}
