/*
 * Builds the shop page's floors from a mixed shop-data reply and refreshes ShopMainLogic's list.
 * It then passes the default category sort tab and the default list sort tab to the logic's
 * callback. A failed reply clears the view's items instead, and nothing runs once the context is
 * gone.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.core.view.shop.ShopBaseView;
import com.dangdang.buy2.shop.request.MixShopDataRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 店铺ViewModule和Tabs的callback
 */
public final class ShopCategoryCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainLogic presenter;
    final MixShopDataRequest response;

    ShopCategoryCallback(ShopMainLogic shopPresenter, MixShopDataRequest request) {
        presenter = shopPresenter;
        response = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!presenter.isContextAlive()) {
            return;
        }
        if (!response.checkResponse()) {
            if (presenter.view != null) {
                // Passing null empties the list when the reply fails.
                presenter.view.setItems(null);
            }
            return;
        }
        presenter.floors = presenter.floorBuilder.buildFloors(response.shopFloors);
        // visibleCount starts at the full floor count; for example, 5 built floors give 5.
        presenter.visibleCount = presenter.floors.size();
        presenter.refreshFloors();
        presenter.callback.setSortIndex(response.categoryDefaultTab);
        presenter.callback.setListSortIndex(response.defaultTab);
    }

}
