/*
 * Callback that posts CoinOrderSettleRunnable to the UI thread once requestManager's response
 * passes checkResponse. That runnable re-applies the activity's current status. A failed response
 * is ignored.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求成功后在主线程刷新订单状态
 */
public final class CoinOrderSettleCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinOrderActivity activity;

    CoinOrderSettleCallback(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2644, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            this.activity.runOnUiThread(new CoinOrderSettleRunnable(this));
        }
    }
}
