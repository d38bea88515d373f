/*
 * Handles the MixShopProducts response for one floor in the same way as GroupsCallback. Nothing
 * happens once the loader's context is gone, a failed response check sets async_status to 0, and
 * success sets it to 2 before any data is stored.
 */
package com.dangdang.buy2.shop.core.async;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.request.MixShopProducts;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductsCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set from the grid-recommendation check in requestProducts. True routes the response's
     * commendProducts into the promotion map; false routes products into the product map.
     */
    final boolean isGroup;
    final AsyncProductLoader loader;
    final MixShopProducts request;
    final FloorItem requestContext;

    ProductsCallback(AsyncProductLoader loader, MixShopProducts request, FloorItem floor, boolean isGroup) {
        this.loader = loader;
        this.request = request;
        this.requestContext = floor;
        this.isGroup = isGroup;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19378, new Class[0], Void.TYPE).isSupported || !this.loader.isContextAlive()) {
            return;
        }
        if (!this.request.checkResponse()) {
            this.requestContext.putExtra("async_status", 0);
            return;
        }
        this.requestContext.putExtra("async_status", 2);
        // Either branch ends in a redraw of this floor through the loader's put method.
        if (!this.isGroup) {
            this.loader.putProducts(this.requestContext, this.request.products);
            return;
        }
        this.loader.putPromotions(this.requestContext, this.request.commendProducts);
    }
}
