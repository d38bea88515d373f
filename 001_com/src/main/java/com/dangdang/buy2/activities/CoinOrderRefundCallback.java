/*
 * Checks the response held by CoinOrderActivity's requestManager. When it passes, it posts
 * CoinOrderRefundRunnable to the UI thread to show the refund details; a failing response shows
 * nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderRefundCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CoinOrderActivity activity;

    CoinOrderRefundCallback(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            this.activity.runOnUiThread(new CoinOrderRefundRunnable(this));
        }
    }
}
