/*
 * Completion callback for loading the shop-collection list: it checks the response and moves the
 * result to the UI thread, queuing ShopCollectionRefreshRunnable on success or
 * ShopCollectionErrorRunnable on failure.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopCollectListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionLoadCallback implements ApiRequest.RequestCallback2 {
    final ShopCollectionActivity activity;
    final ShopCollectListRequest response;

    ShopCollectionLoadCallback(ShopCollectionActivity activity, ShopCollectListRequest response) {
        this.activity = activity;
        this.response = response;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both outcomes go through runOnUiThread, because the queued runnables change views.
        if (this.response.checkResponseAndShowMsg(this.activity.context)) {
            this.activity.runOnUiThread(new ShopCollectionRefreshRunnable(this));
        } else {
            // Each response queues exactly one runnable, so the activity gets either a refresh or
            // the error layout, never both from one response.
            this.activity.runOnUiThread(new ShopCollectionErrorRunnable(this));
        }
    }
}
