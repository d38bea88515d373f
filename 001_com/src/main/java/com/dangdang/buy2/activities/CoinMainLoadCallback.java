/*
 * Handles the sign-in result for CoinMainActivity. On success it saves the custIdCrypt value and
 * passes it to the page's JavaScript callBack function. A failure or an empty value calls
 * requestSignIn again, at most once until retryCount goes back to 0. CoinMainWebViewClient resets
 * it to 0 before each sign-in it starts from a login link.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 取得加密用户ID后回传给页面，失败时重试一次
 */
public final class CoinMainLoadCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinMainActivity activity;

    CoinMainLoadCallback(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check and an empty or null custIdCrypt are treated the same way.
        if (!this.activity.coinRequester.checkResponse() || TextUtils.isEmpty(this.activity.signInRequest.getCustIdCrypt())) {
            // retryCount allows one retry. On the first failure 0 becomes 1 and the request is
            // retried; a second failure finds 1 and stops silently.
            if (this.activity.retryCount <= 0) {
                this.activity.retryCount = this.activity.retryCount + 1;
                CoinMainActivity.requestSignIn(this.activity);
                return;
            }

            return;
        }
        this.activity.custIdCrypt = this.activity.signInRequest.getCustIdCrypt();
        // Builds a javascript: URL that calls callBack with the value in single quotes. For a
        // value abc, this gives javascript:callBack('abc').
        this.activity.webView.loadUrl("javascript:callBack('" + this.activity.custIdCrypt + "')");
    }
}
