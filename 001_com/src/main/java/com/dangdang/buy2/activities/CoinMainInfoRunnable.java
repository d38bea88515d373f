/*
 * UI-thread half of CoinMainInfoCallback, posted through runOnUiThread. It reaches the activity
 * through the callback's activity field and calls showContactDialog.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 刷新用户信息View
 */
public final class CoinMainInfoRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinMainInfoCallback callback;

    CoinMainInfoRunnable(CoinMainInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A supported proxied call returns early, so no dialog is shown.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CoinMainActivity.showContactDialog(this.callback.activity);
    }
}
