/*
 * Request callback whose result is read from categoryDataSource. When the request completes, it
 * posts a ShopInfoResultHandler onto the activity's delayHandler, which processes the response
 * there. If delayHandler is null, the result is dropped.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListLoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    ListLoadCallback(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4230, new Class[0], Void.TYPE).isSupported && this.activity.delayHandler != null) {
            this.activity.delayHandler.post(new ShopInfoResultHandler(this));
        }
    }
}
