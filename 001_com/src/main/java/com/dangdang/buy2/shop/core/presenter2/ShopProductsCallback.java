/*
 * Handles the shop page product request. On a good reply for a live page it rebuilds the
 * presenter's floor list, records its size as keepCount, refreshes the floors and passes the
 * default sort tabs to the presenter's callback. On a bad reply it clears the view's items.
 */
package com.dangdang.buy2.shop.core.presenter2;

import com.dangdang.buy2.shop.core.view.shop.ShopBaseView;
import com.dangdang.buy2.shop.request.MixShopPageRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 任务回调
 */
public final class ShopProductsCallback implements RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ShopPresenter presenter;
    final MixShopPageRequest request;

    ShopProductsCallback(ShopPresenter presenter, MixShopPageRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19464, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (!presenter.isContextAlive()) return;
        if (request.checkResponse()) {
            // Replaces the whole list, so any rows expanded from the product tree are dropped.
            presenter.items = presenter.shopInfo.buildFloorList(request.items);
            presenter.keepCount = presenter.items.size();
            presenter.refreshFloors();

            presenter.callback.setSortIndex(request.categoryDefaultTab);
            presenter.callback.setListSortIndex(request.defaultTab);
        } else {
            if (presenter.view != null) {
                // setItems(null) hands the view no list at all rather than an empty one.
                presenter.view.setItems(null);
            }
        }
    }
}
