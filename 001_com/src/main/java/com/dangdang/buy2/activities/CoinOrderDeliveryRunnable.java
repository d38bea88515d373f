/*
 * Runs on the UI thread after CoinOrderDeliveryCallback succeeds. It calls switchStatus with the
 * activity's current status, applying the tab the user is already on again instead of moving to
 * another.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderDeliveryRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final CoinOrderDeliveryCallback outer;

    CoinOrderDeliveryRunnable(CoinOrderDeliveryCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.outer.activity.switchStatus(this.outer.activity.status);
    }
}
