/*
 * Turns a product sales-list reply into a hot-list floor on the ShopMainLogic, then tells it the
 * floor is ready through onHotBangLoaded. Nothing happens if the context is gone, the reply fails
 * its check, or the product list is empty.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.model.floor.ShopHotBangData;
import com.dangdang.buy2.shop.request.ShopSaleProductRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 查询本店热销榜回调
 */
public final class HotBangCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainLogic presenter;
    final ShopSaleProductRequest response;

    HotBangCallback(ShopMainLogic shopPresenter, ShopSaleProductRequest request) {
        presenter = shopPresenter;
        response = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!presenter.isContextAlive()) {
            return;
        }
        if (!response.checkResponse() || response.products.isEmpty()) {
            return;
        }
        // A fresh object replaces any earlier one, so a repeated reply does not append to old
        // data.
        presenter.hotBang = new ShopHotBangData();
        presenter.hotBang.name = "shop_hot_bang";
        presenter.hotBang.blockName = "本店热销榜";
        presenter.hotBang.data.addAll(response.products);
        try {
            // Any Error thrown while the floor is placed is caught and dropped here.
            presenter.onHotBangLoaded();
        } catch (Error e) {
        }
    }

}
