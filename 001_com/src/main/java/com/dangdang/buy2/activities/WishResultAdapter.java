/*
 * Receives a ProductNavigator product result and hands productId, resultCode and message to a
 * WishCheckBoxUpdater. The updater is run through runOnUiThread, so the check box changes on the
 * UI thread whichever thread delivers the result.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.ProductNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishResultAdapter implements ProductNavigator.ProductCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    WishResultAdapter(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void onResult(String productId, int resultCode, String message) {
        if (!PatchProxy.proxy(new Object[]{productId, Integer.valueOf(resultCode), message}, this, changeQuickRedirect, false, 4245, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            this.activity.runOnUiThread(new WishCheckBoxUpdater(this, productId, resultCode, message));
        }
    }
}
