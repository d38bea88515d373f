/*
 * Runs on the UI thread after CoinOrderResponseCallback sees a passing response, and puts the
 * fetched page of orders into CoinOrderActivity's list.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderUiRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final CoinOrderResponseCallback outer;

    CoinOrderUiRunnable(CoinOrderResponseCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3760, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A page of 10 orders adds 10 rows and reports 10 to onLoadFinished. A null list skips
        // both steps, yet the loading dialog below is still dismissed.
        if (this.outer.activity.ordersRequest.getOrders() != null) {
            this.outer.activity.adapter.addAll(this.outer.activity.ordersRequest.getOrders());
            this.outer.activity.recyclerView.onLoadFinished(this.outer.activity.ordersRequest.getOrders().size());
        }
        this.outer.activity.dismissLoadingDialog();
    }
}
