/*
 * Chains two CoinOrderActivity requests. Once the response in requestManager passes its check, it
 * calls requestViewExpress with the same url it was given. A failing response ends the chain, with
 * no retry and no message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderRetryCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CoinOrderActivity activity;
    final String url;

    CoinOrderRetryCallback(CoinOrderActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3764, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.requestManager.checkResponse()) {
            this.activity.requestViewExpress(this.url);
        }
    }
}
