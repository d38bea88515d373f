/*
 * Reacts to the result of the coin request held in CoinMainActivity's coinRequester. A passing
 * response posts CoinMainUiRunnable to the UI thread to go on to payment, and a failing one shows
 * the phone error dialog.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinMainResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CoinMainActivity activity;

    CoinMainResponseCallback(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.coinRequester.checkResponse()) {
            this.activity.runOnUiThread(new CoinMainUiRunnable(this));
        } else {
            // Unlike the success branch, this call is not posted through runOnUiThread.
            CoinMainActivity.showPhoneErrorDialog(this.activity);
        }
    }
}
