/*
 * Handles the ShopProductsRequest response for one floor. It returns at once if the loader's
 * context is gone. When the response check fails it sets the floor's async_status to 0; otherwise
 * it sets it to 2 and hands the products to the loader's group map, which redraws the floor.
 */
package com.dangdang.buy2.shop.core.async;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.request.ShopProductsRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupsCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AsyncProductLoader loader;
    final ShopProductsRequest request;
    final FloorItem requestContext;

    GroupsCallback(AsyncProductLoader loader, ShopProductsRequest request, FloorItem floor) {
        this.loader = loader;
        this.request = request;
        this.requestContext = floor;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19379, new Class[0], Void.TYPE).isSupported || !this.loader.isContextAlive()) {
            return;
        }
        if (!this.request.checkResponse()) {
            this.requestContext.putExtra("async_status", 0);
            return;
        }
        // Status is written before storing, so the redraw triggered by putGroups already sees
        // status 2.
        this.requestContext.putExtra("async_status", 2);
        this.loader.putGroups(this.requestContext, this.request.products);
    }
}
