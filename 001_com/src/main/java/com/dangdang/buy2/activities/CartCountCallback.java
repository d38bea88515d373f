/*
 * Handles the cart count request's reply. Once the page is alive and the response checks out, the
 * product total is stored through DataHelper and then broadcast with
 * DDBusinessUtils.sendCartCountMsg.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.util.DataHelper;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CartCountRequest;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The cart count: saved and sent to the cart badge, as the app does after a cart sync.
 */
public final class CartCountCallback implements ApiRequest.RequestCallback2 {
    /**
     * Static and shared by every instance; PatchProxy.proxy consults it before the body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    final ConciseCategoryActivity activity;
    final CartCountRequest request;

    CartCountCallback(ConciseCategoryActivity activity, CartCountRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // When the proxy call reports the invocation as handled, the method returns without
        // touching the count.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A reply that lands after destruction, or fails its check, leaves the stored count
        // unchanged.
        if (activity.isDestroyed || !request.checkResponse()) {
            return;
        }
        int count = request.getProductTotal();
        // Saved as a string, while the broadcast below carries the int itself.
        DataHelper.saveCartCount(activity, String.valueOf(count));
        DDBusinessUtils.sendCartCountMsg(activity, count, false);
    }
}
