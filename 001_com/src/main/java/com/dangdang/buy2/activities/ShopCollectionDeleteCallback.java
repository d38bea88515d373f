/*
 * Completion callback for a shop-collection delete request: if the response passes
 * checkResponseAndShowMsg, it queues ShopCollectionDeleteRunnable on the UI thread to update the
 * list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionDeleteCallback implements ApiRequest.RequestCallback2 {
    final ShopCollectionActivity activity;
    final ShopCollectRequest2 response;

    ShopCollectionDeleteCallback(ShopCollectionActivity activity, ShopCollectRequest2 response) {
        this.activity = activity;
        this.response = response;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5473, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponseAndShowMsg(this.activity.context)) {
            // The list and adapter are changed only inside the runnable on the UI thread, because
            // this callback can arrive on another thread.
            this.activity.runOnUiThread(new ShopCollectionDeleteRunnable(this));
        }
    }
}
