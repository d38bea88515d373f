/*
 * Handles the shop-category response for ShopMainPresenter. When the request returns and the
 * presenter's context is alive, it rebuilds presenter.tabs and then has
 * ShopMainPresenter.updateCategories redraw them. The tabs end with at least one entry, because an
 * empty category list or a failed response yields a placeholder item with a fixed label.
 */
package com.dangdang.buy2.shop.core.callback;

import com.dangdang.buy2.shop.model.category.tree.ShopCategoryItem;
import com.dangdang.buy2.shop.request.ShopCategoryRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainPresenter presenter;
    final ShopCategoryRequest response;

    CategoryCallback(ShopMainPresenter shopMainPresenter, ShopCategoryRequest shopCategoryRequest) {
        this.presenter = shopMainPresenter;
        this.response = shopCategoryRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // when a Robust patch registered in changeQuickRedirect supports this method, the patched
        // code runs and this body is skipped
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.isContextAlive()) {
            if (this.response.checkResponse()) {
                // success replaces the earlier tabs rather than appending, so a repeated load does
                // not duplicate entries
                this.presenter.tabs.clear();
                if (this.response.categories.isEmpty()) {
                    ShopCategoryItem shopCategoryItem = new ShopCategoryItem();
                    shopCategoryItem.name = "此店铺无分类";
                    this.presenter.tabs.add(shopCategoryItem);
                } else {
                    this.presenter.tabs.addAll(this.response.categories);
                }
            } else {
                ShopCategoryItem shopCategoryItem2 = new ShopCategoryItem();
                shopCategoryItem2.name = "此店铺无分类";
                this.presenter.tabs.add(shopCategoryItem2);
            }
            ShopMainPresenter.updateCategories(this.presenter);
        }
    }
}
