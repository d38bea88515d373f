/*
 * Request callback for the activity's no-result request. When the request completes, it posts an
 * AdapterRefreshTask onto the activity's delayHandler, so the response is handled there. If
 * delayHandler is null, the result is dropped.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdapterRefreshCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    AdapterRefreshCallback(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void callBack() {
        // When a Robust patch handles the call, isSupported is true and nothing is posted.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4240, new Class[0], Void.TYPE).isSupported && this.activity.delayHandler != null) {
            this.activity.delayHandler.post(new AdapterRefreshTask(this));
        }
    }
}
