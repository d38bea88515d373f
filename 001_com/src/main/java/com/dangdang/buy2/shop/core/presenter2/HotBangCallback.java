/*
 * Receives the shop's sales-ranking product search for ShopFloorPresenter. When the context is
 * alive, the response checks out and at least one product came back, it stores a fresh
 * HotBangBlock on the presenter and asks the presenter to splice the ranking floor into the
 * current list.
 */
package com.dangdang.buy2.shop.core.presenter2;

import com.dangdang.buy2.shop.model2.HotBangBlock;
import com.dangdang.buy2.shop.request.ShopSalesSearch;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotBangCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopSalesSearch hotBangRequest;
    final ShopFloorPresenter presenter;

    HotBangCallback(ShopFloorPresenter shopFloorPresenter, ShopSalesSearch shopSalesSearch) {
        this.presenter = shopFloorPresenter;
        this.hotBangRequest = shopSalesSearch;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.isContextAlive() && this.hotBangRequest.checkResponse() && !this.hotBangRequest.products.isEmpty()) {
            this.presenter.hotBang = new HotBangBlock();
            // this key is what FloorTypeMap.getTypeId turns into the floor type when the ranking
            // floor is built
            this.presenter.hotBang.imageUrl = "shop_hot_bang";
            this.presenter.hotBang.title = "";
            this.presenter.hotBang.bangs.addAll(this.hotBangRequest.products);
            // an Error from the splice is swallowed, but hotBang is already stored, so a later
            // refreshFloors still adds it
            try {
                ShopFloorPresenter.refreshHotBangTab(this.presenter);
            } catch (Error unused) {
            }
        }
    }
}
