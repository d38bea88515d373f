/*
 * UI-thread step that calls CoinOrderActivity.setStatus with the activity's own current status
 * field, re-applying the status it already has.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按当前状态重新加载订单
 */
public final class CoinOrderSettleRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinOrderSettleCallback callback;

    CoinOrderSettleRunnable(CoinOrderSettleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2645, new Class[0], Void.TYPE).isSupported) {
            this.callback.activity.setStatus(this.callback.activity.status);
        }
    }
}
