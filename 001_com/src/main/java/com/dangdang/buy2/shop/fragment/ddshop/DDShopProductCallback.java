/*
 * Completes a shop product search for the product fragment. When the request returns, the
 * fragment's loaded and loading state is reset. If its activity still exists, the results are then
 * appended or a refresh is signalled.
 */
package com.dangdang.buy2.shop.fragment.ddshop;

import com.dangdang.buy2.shop.request.ShopSearchRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDShopProductCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ShopSearchRequest data;
    final DDShopProductFragment fragment;

    DDShopProductCallback(DDShopProductFragment fragment, ShopSearchRequest data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23334,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both resets come before the alive check, so they take effect even when the screen has
        // gone.
        DDShopProductFragment.markDataLoaded(this.fragment);
        DDShopProductFragment.clearLoading(this.fragment);
        if (this.fragment.isActivityAlive()) {
            // A failed check hands over no data; the fragment is only told to refresh.
            if (this.data.checkResponse()) {
                this.fragment.appendProducts(this.data.products, this.data.pageModel);
            } else {
                this.fragment.notifyRefresh();
            }
        }
    }
}
