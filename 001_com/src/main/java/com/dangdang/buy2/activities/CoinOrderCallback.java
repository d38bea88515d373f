/*
 * Result callback for CoinOrderActivity's order-list request. On success it hands off to
 * CoinOrderCallbackRunnable on the UI thread. On failure it hides loading and sets recyclerView's
 * total count to 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订单列表请求回调
 */
public final class CoinOrderCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinOrderActivity activity;

    CoinOrderCallback(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            this.activity.runOnUiThread(new CoinOrderCallbackRunnable(this));
        } else {
            // The failure path calls hideLoading here, while the success path does it later inside
            // the runnable.
            CoinOrderActivity.hideLoading(this.activity);
            this.activity.recyclerView.setTotalCount(0);
        }
    }
}
