/*
 * UI-thread step that fills CoinOrderActivity's adapter and recyclerView total count from
 * orderListRequest.getOrders(), then hides loading.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 刷新数据(订单)
 */
public final class CoinOrderCallbackRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinOrderCallback callback;

    CoinOrderCallbackRunnable(CoinOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2636, new Class[0], Void.TYPE).isSupported) {
            // A null order list skips both updates and leaves the earlier data and count in place.
            // Loading is still hidden below.
            if (this.callback.activity.orderListRequest.getOrders() != null) {
                this.callback.activity.adapter.setData(this.callback.activity.orderListRequest.getOrders());
                // The count is taken from the same getOrders() result. For example, three orders
                // set a total of 3.
                this.callback.activity.recyclerView.setTotalCount(this.callback.activity.orderListRequest.getOrders().size());
            }
            // Runs on both branches, so loading never stays visible after this step.
            CoinOrderActivity.hideLoading(this.callback.activity);
        }
    }
}
