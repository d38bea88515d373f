/*
 * Completes a MixShopProductRequest started by AsyncProductLoader.loadPhoneData. If the loader is
 * still alive, a valid response sets the floor's async_status to 2. It then hands the product or
 * image list to the loader, which caches it and refreshes the floor. An invalid response sets
 * async_status to 0.
 */
package com.dangdang.buy2.shop.core.logic.async;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.request.MixShopProductRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Request callback for product/image request
 *
 */
public final class AsyncCommendCallback implements ApiRequest2.RequestCallback {
    final AsyncProductLoader loader;
    final MixShopProductRequest request;
    final FloorItem floor;
    final boolean isPhone;

    AsyncCommendCallback(AsyncProductLoader loader, MixShopProductRequest request, FloorItem floor, boolean isCommend) {
        this.loader = loader;
        this.request = request;
        this.floor = floor;
        // The value is passed in as isCommend and kept as isPhone. The loader sets it to true when
        // the floor's data is PhoneCommendData, and in that case the image list is stored.
        this.isPhone = isCommend;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A cleared loader or a finishing activity skips every update, so the floor's status stays
        // at 1 (loading).
        if (loader.isAlive()) {
            if (request.checkResponse()) {
                floor.putExtra("async_status", 2);
                if (!isPhone) {
                    loader.addProductItems(floor, request.productItems);
                } else {
                    loader.addImageItems(floor, request.imageItems);
                }
            } else {
                floor.putExtra("async_status", 0);
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
