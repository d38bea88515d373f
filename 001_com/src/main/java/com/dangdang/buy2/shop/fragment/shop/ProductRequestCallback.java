/*
 * Finishes a shop product list request for a ShopProductFragment. It clears the fragment's loading
 * state first. Then, only while the fragment's activity is alive, it either appends the returned
 * page of products or asks the fragment to refresh.
 */
package com.dangdang.buy2.shop.fragment.shop;

import com.dangdang.buy2.shop.request.ShopProductListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopProductFragment fragment;
    final ShopProductListRequest request;

    ProductRequestCallback(ShopProductFragment shopProductFragment, ShopProductListRequest shopProductListRequest) {
        this.fragment = shopProductFragment;
        this.request = shopProductListRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both flags are reset before the liveness check, so the fragment stops counting as
        // loading even when its activity is gone. A failed checkResponse leads to notifyRefresh
        // rather than appending.
        ShopProductFragment.markLoaded(this.fragment);
        ShopProductFragment.clearLoading(this.fragment);
        if (this.fragment.isActivityAlive()) {
            if (this.request.checkResponse()) {
                this.fragment.appendProducts(this.request.products, this.request.page);
            } else {
                this.fragment.notifyRefresh();
            }
        }
    }
}
