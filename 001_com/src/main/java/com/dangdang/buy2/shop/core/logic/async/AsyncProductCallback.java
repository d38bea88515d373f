/*
 * Completes a ShopProductsRequest started by AsyncProductLoader.loadProductData. When the loader
 * is alive, a valid response marks the floor loaded (async_status 2) and gives its products to the
 * loader. The loader caches them by productId and refreshes the floor. An invalid response marks
 * the floor failed (0).
 */
package com.dangdang.buy2.shop.core.logic.async;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.request.ShopProductsRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Request callback for product list request
 *
 */
public final class AsyncProductCallback implements ApiRequest2.RequestCallback {
    final AsyncProductLoader loader;
    final ShopProductsRequest request;
    final FloorItem floor;

    AsyncProductCallback(AsyncProductLoader loader, ShopProductsRequest request, FloorItem floor) {
        this.loader = loader;
        this.request = request;
        this.floor = floor;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The update is skipped when the loader's context was cleared or its activity is
        // finishing, which leaves the floor at status 1.
        if (loader.isAlive()) {
            if (request.checkResponse()) {
                floor.putExtra("async_status", 2);
                loader.addDDProductItems(floor, request.products);
            } else {
                floor.putExtra("async_status", 0);
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
