/*
 * Reply handler for the guess request of RXListActivity. It copies the request id to the activity
 * before checking the response, and on a passing response sends empty message 101 to the
 * activity's handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListLoadCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXListActivity activity;

    ProductListLoadCallback(RXListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // requestId is stored even on a failed response; GuessItemClickListener2 adds it to its
        // track string.
        this.activity.requestId = this.activity.guessRequest.getRequestId();
        if (this.activity.guessRequest.checkResponse()) {
            this.activity.handler.sendEmptyMessage(101);
        }
    }
}
