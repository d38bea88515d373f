/*
 * Result callback for a CoinMainActivity request. When coinRequester.checkResponse passes, it
 * stores the mobile number from taskRequest in phoneNumber. It then posts CoinMainInfoRunnable to
 * the UI thread, which calls showContactDialog.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 网络回调
 */
public final class CoinMainInfoCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CoinMainActivity activity;

    CoinMainInfoCallback(CoinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.coinRequester.checkResponse()) {
            // Assigned on the callback thread before the post, so the value is already set when
            // the runnable runs.
            this.activity.phoneNumber = this.activity.taskRequest.getCustMobile();
            this.activity.runOnUiThread(new CoinMainInfoRunnable(this));
        }
    }
}
