/*
 * Receives a ProductNavigator innovation result and posts a WishStatusUpdater onto delayHandler.
 * The updater is built from the activity, product id and result code; the message is not passed
 * on. If delayHandler is null, the result is dropped.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.ProductNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishStatusAdapter implements ProductNavigator.InnovationCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    WishStatusAdapter(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void onResult(String productId, int resultCode, String message) {
        if (!PatchProxy.proxy(new Object[]{productId, Integer.valueOf(resultCode), message}, this, changeQuickRedirect, false, 4247, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported && this.activity.delayHandler != null) {
            this.activity.delayHandler.post(new WishStatusUpdater(this.activity, productId, resultCode));
        }
    }
}
