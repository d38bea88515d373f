/*
 * Passes a finished gift-card request for MyWalletActivity to the UI thread. callBack only posts a
 * GiftCardTabRefresher, which reads this object's activity and request fields to rebuild the
 * gift-card section.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GiftCardDdmoneyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WalletRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MyWalletActivity activity;
    final GiftCardDdmoneyRequest request;

    WalletRequestCallback(MyWalletActivity activity, GiftCardDdmoneyRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5081, new Class[0], Void.TYPE).isSupported) {
            // runOnUiThread runs the refresher at once when already on the UI thread; otherwise it
            // queues it.
            this.activity.runOnUiThread(new GiftCardTabRefresher(this));
        }
    }
}
