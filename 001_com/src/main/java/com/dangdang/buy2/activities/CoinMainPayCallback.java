/*
 * Result callback for coinRequest in CoinMainActivity. A passing response moves to the UI thread
 * through CoinMainPayRunnable, which calls onPayComplete. A failing response calls showError
 * directly on the thread that runs this callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求成功时在主线程完成支付，失败时提示错误
 */
public final class CoinMainPayCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinMainActivity activity;

    CoinMainPayCallback(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.coinRequest.checkResponse()) {
            this.activity.runOnUiThread(new CoinMainPayRunnable(this));
        } else {
            CoinMainActivity.showError(this.activity);
        }
    }
}
