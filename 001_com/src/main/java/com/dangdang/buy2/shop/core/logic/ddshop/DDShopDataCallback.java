/*
 * Handles the shop home response for DDShopPresenter. On success it builds productList from the
 * returned floors, applies the background colour, spacing and image, shows the products and sets
 * both default sort indexes. On failure it passes null to updateProducts, which puts the host into
 * its loading state and hands null to the view. Nothing runs once the presenter's context is dead.
 */
package com.dangdang.buy2.shop.core.logic.ddshop;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.view.ddshop.DdShopListView;
import com.dangdang.buy2.shop.request.ShopHomeRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class DDShopDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDShopPresenter presenter;
    final ShopHomeRequest request;

    DDShopDataCallback(DDShopPresenter presenter, ShopHomeRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23053, new Class[0], Void.TYPE).isSupported && this.presenter.isContextAlive()) {
            if (this.request.checkResponse()) {
                // If buildFloors gives an empty or null list, refreshProducts below skips the
                // update. The view then keeps what it showed before, and the loading state does
                // not change.
                this.presenter.productList = this.presenter.parser.buildFloors(this.request.floors);
                if (this.presenter.view != null) {
                    this.presenter.view.applyBackground(this.request.backgroundColor, this.request.picSpace);
                }
                if (this.presenter.listener != null) {
                    this.presenter.listener.loadBackgroundImage(this.request.backPic);
                }
                this.presenter.refreshProducts();
                // categoryDefaultTab and defaultTab go to two separate setters on the callback the
                // presenter got from the shop data loader.
                this.presenter.callback.setSortIndex(this.request.categoryDefaultTab);
                this.presenter.callback.setListSortIndex(this.request.defaultTab);
                return;
            }
            this.presenter.updateProducts((List<FloorItem>) null);
        }
    }
}
