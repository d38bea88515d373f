/*
 * Empties the order list adapter and then asks the activity to load its orders again.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearAndReloadCallback implements OrderListActivity.ActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderListActivity activity;

    ClearAndReloadCallback(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing first means the old rows are gone before reloadOrders runs.
        activity.orderAdapter.clear();
        activity.reloadOrders();
    }
}
