/*
 * Checks the result of CoinOrderActivity's request and, on success, posts CoinOrderAddressRunnable
 * to the UI thread to show the receiver's details. A failed check does nothing, so no dialog or
 * message appears.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderAddressCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CoinOrderActivity activity;

    CoinOrderAddressCallback(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            this.activity.runOnUiThread(new CoinOrderAddressRunnable(this));
        }
    }
}
