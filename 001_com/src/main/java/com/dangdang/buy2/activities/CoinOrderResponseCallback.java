/*
 * Receives the result of an order-list page request for CoinOrderActivity. On success it hands the
 * work to CoinOrderUiRunnable on the UI thread, which appends the orders. On failure it ends the
 * loading state at once.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CoinOrderActivity activity;

    CoinOrderResponseCallback(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            this.activity.runOnUiThread(new CoinOrderUiRunnable(this));
            return;
        }
        this.activity.dismissLoadingDialog();
        // Passing 0 reports that this request added no items to the list.
        this.activity.recyclerView.onLoadFinished(0);
    }
}
