/*
 * Handles the shop main request. On a good reply for a live page it replaces the presenter's
 * category list, stores the shop info as floorData and redraws the header through bindHeader.
 */
package com.dangdang.buy2.shop.core.presenter2;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.request.ShopMainRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 任务回调
 */
public final class ShopCategoryCallback implements RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ShopPresenter presenter;
    final ShopMainRequest request;

    ShopCategoryCallback(ShopPresenter presenter, ShopMainRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19463, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (!presenter.isContextAlive()) {
            return;
        }
        if (request.checkResponse()) {
            // Clears first so a repeated reply does not add duplicates. An empty category list is
            // replaced by one placeholder item, so after a good reply the list is never empty.
            presenter.categoryItems.clear();
            if (!request.categories.isEmpty()) {
                presenter.categoryItems.addAll(request.categories);
            } else {
                ShopCategoryItem shopEmpty = new ShopCategoryItem();
                shopEmpty.name = "此店铺无分类";
                presenter.categoryItems.add(shopEmpty);
            }

            // Must be set before bindHeader, which does nothing while floorData is null.
            presenter.floorData = request.shopMainInfo;
            presenter.bindHeader();
        }
    }
}
