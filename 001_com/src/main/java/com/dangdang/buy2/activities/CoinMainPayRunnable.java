/*
 * UI-thread step posted by CoinMainPayCallback. Unless PatchProxy handles the call, it passes the
 * callback's activity to onPayComplete.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 完成支付
 */
public final class CoinMainPayRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinMainPayCallback callback;

    CoinMainPayRunnable(CoinMainPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The check is inverted here, so the body runs only when the proxied call is not
        // supported.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2616, new Class[0], Void.TYPE).isSupported) {
            CoinMainActivity.onPayComplete(this.callback.activity);
        }
    }
}
