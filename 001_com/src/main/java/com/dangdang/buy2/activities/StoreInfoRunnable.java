/*
 * Updates the store page on the UI thread from the show type in its StoreInfoCallback's response.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreInfoRunnable implements Runnable {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    StoreInfoRunnable(StoreInfoCallback callback) {
        this.callback = callback;
    }

    final StoreInfoCallback callback;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Show type "0" reveals the store layout and builds the store URL before the web view is
        // set up. Type "1" calls releaseVideo. Any other value, including null, shows the error
        // layout.
        if ("0".equals(callback.response.getShowType())) {
            callback.activity.storeLayout.setVisibility(View.VISIBLE);
            callback.activity.dismissErrorLayout();
            callback.activity.buildStoreUrl();
            callback.activity.initWebView2();
        } else if ("1".equals(callback.response.getShowType())) {
            callback.activity.releaseVideo();
        } else {
            callback.activity.visibleErrorLayout();
        }
    }
}
