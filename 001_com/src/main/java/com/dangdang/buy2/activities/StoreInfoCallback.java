/*
 * Receives the store show-type reply. Unless the store activity is finishing, it posts a
 * StoreInfoRunnable to the UI thread; that runnable reads the show type from this same response
 * and updates the views.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MixShopShowTypeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreInfoCallback implements ApiRequest.RequestCallback2 {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    StoreInfoCallback(StoreActivity activity, MixShopShowTypeRequest response) {
        this.activity = activity;
        this.response = response;
    }

    final StoreActivity activity;
    final MixShopShowTypeRequest response;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // runOnUiThread lets the runnable touch views even when this callback runs off the main
        // thread.
        activity.runOnUiThread(new StoreInfoRunnable(this));
    }
}
