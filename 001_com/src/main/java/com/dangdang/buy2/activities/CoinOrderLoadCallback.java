/*
 * Refund request callback for CoinOrderActivity. When requestManager reports success, it posts
 * CoinOrderRefundRunnable to the UI thread. Unlike CoinOrderCallback, a failed response here
 * neither hides loading nor resets the count.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 退款请求回调
 */
public final class CoinOrderLoadCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinOrderActivity activity;

    CoinOrderLoadCallback(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            this.activity.runOnUiThread(new CoinOrderRefundRunnable(this));
        }
    }
}
