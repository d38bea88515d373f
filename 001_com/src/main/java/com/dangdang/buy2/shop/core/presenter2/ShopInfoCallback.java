/*
 * Applies the mixed shop-info response to ShopFloorPresenter when the context is alive. On success
 * it builds the base floor list, appends the extra floors and pushes them to the view, then sets
 * the category and list sort indices on the link callback. On failure it clears the attached
 * view's items.
 */
package com.dangdang.buy2.shop.core.presenter2;

import com.dangdang.buy2.shop.core.view.shop.ShopBaseView;
import com.dangdang.buy2.shop.request.MixShopLazyRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopFloorPresenter presenter;
    final MixShopLazyRequest shopInfoRequest;

    ShopInfoCallback(ShopFloorPresenter shopFloorPresenter, MixShopLazyRequest mixShopLazyRequest) {
        this.presenter = shopFloorPresenter;
        this.shopInfoRequest = mixShopLazyRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.isContextAlive()) {
            if (this.shopInfoRequest.checkResponse()) {
                this.presenter.items = this.presenter.shopInfo.buildFloorList(this.shopInfoRequest.items);
                // keepCount must be set before refreshFloors, which trims items back to this
                // count; left at its initial 0, every shop floor would be dropped
                this.presenter.keepCount = this.presenter.items.size();
                this.presenter.refreshFloors();
                this.presenter.callback.setSortIndex(this.shopInfoRequest.categoryDefaultTab);
                this.presenter.callback.setListSortIndex(this.shopInfoRequest.defaultTab);
            } else {
                if (this.presenter.view != null) {
                    this.presenter.view.setItems(null);
                }
            }
        }
    }
}
