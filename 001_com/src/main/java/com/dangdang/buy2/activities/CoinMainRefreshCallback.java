/*
 * Callback that runs requestSignIn again once coinRequester reports a good response. This is the
 * same request that CoinMainLoadCallback retries.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求成功后重新加载页面
 */
public final class CoinMainRefreshCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinMainActivity activity;

    CoinMainRefreshCallback(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check does nothing: no sign-in is requested and no error is shown.
        if (this.activity.coinRequester.checkResponse()) {
            CoinMainActivity.requestSignIn(this.activity);
        }
    }
}
