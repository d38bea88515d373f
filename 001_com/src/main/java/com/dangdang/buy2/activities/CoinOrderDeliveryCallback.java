/*
 * Checks the result held by CoinOrderActivity's requestManager. On success it posts
 * CoinOrderDeliveryRunnable to the UI thread to refresh the current status; on failure the screen
 * stays unchanged.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderDeliveryCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CoinOrderActivity activity;

    CoinOrderDeliveryCallback(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            this.activity.runOnUiThread(new CoinOrderDeliveryRunnable(this));
        }
    }
}
