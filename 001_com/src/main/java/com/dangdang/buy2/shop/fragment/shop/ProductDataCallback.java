/*
 * Completion callback for a shop product search. It marks the fragment with markPendingRefresh,
 * then, if the activity is alive, shows the request's products on success or calls
 * notifyShopPageSelected on failure.
 */
package com.dangdang.buy2.shop.fragment.shop;

import com.dangdang.buy2.shop.request.ShopProductSearch;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopProductFragment fragment;
    final ShopProductSearch request;

    ProductDataCallback(ShopProductFragment fragment, ShopProductSearch request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19648, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This runs before the liveness check, so the fragment is marked even when its activity is
        // gone and nothing gets displayed.
        ShopProductFragment.markPendingRefresh(this.fragment);
        if (!this.fragment.isActivityAlive()) {
            return;
        }
        if (this.request.checkResponse()) {
            this.fragment.showProducts(this.request.products);
            return;
        }
        this.fragment.notifyShopPageSelected();
    }
}
