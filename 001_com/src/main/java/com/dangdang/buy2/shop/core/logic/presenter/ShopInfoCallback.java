/*
 * Applies the shop main-info reply to ShopMainPresenter. It replaces the category list and stores
 * the shop info, then pushes categories, background, tabs and header info to the view. Nothing
 * runs if the context is gone or the reply fails its check.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.request.ShopMainRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 店铺主信息回调
 */
public final class ShopInfoCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainPresenter presenter;
    final ShopMainRequest response;

    ShopInfoCallback(ShopMainPresenter shopMainPresenter, ShopMainRequest shopMainRequest) {
        presenter = shopMainPresenter;
        response = shopMainRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!presenter.isContextAlive()) {
            return;
        }
        if (response.checkResponse()) {
            // Cleared first, so a second reply replaces the old categories instead of appending to
            // them.
            presenter.categories.clear();
            if (!response.categories.isEmpty()) {
                presenter.categories.addAll(response.categories);
            } else {
                // An empty category list gets one placeholder item, so the category view is never
                // handed an empty list from here.
                ShopCategoryItem shopCategoryItem = new ShopCategoryItem();
                shopCategoryItem.name = "此店铺无分类";
                presenter.categories.add(shopCategoryItem);
            }
            ShopMainPresenter.notifyCategories(presenter);
            // This must come before the next three calls, which all read presenter.shopInfo.
            presenter.shopInfo = response.shopMainInfo;
            ShopMainPresenter.notifyBackground(presenter, presenter.shopInfo.backgroundImageUrl);
            ShopMainPresenter.buildTabs(presenter);
            ShopMainPresenter.notifyShopInfo(presenter);
        }
    }

}
