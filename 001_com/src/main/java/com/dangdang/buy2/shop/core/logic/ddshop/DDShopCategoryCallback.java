/*
 * Handles the shop category response for DDShopMainLogic and then passes the logic's categoryItems
 * to the view. On success the list is cleared and refilled with the returned categories, or with
 * one placeholder item when none came back. On failure the placeholder is appended without
 * clearing, so earlier items stay in the list. Nothing happens once the logic's context is no
 * longer alive.
 */
package com.dangdang.buy2.shop.core.logic.ddshop;

import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.request.ShopCategoryRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDShopCategoryCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDShopMainLogic logic;
    final ShopCategoryRequest request;

    DDShopCategoryCallback(DDShopMainLogic logic, ShopCategoryRequest request) {
        this.logic = logic;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.logic.isContextAlive()) {
            if (this.request.checkResponse()) {
                this.logic.categoryItems.clear();
                if (!this.request.categories.isEmpty()) {
                    this.logic.categoryItems.addAll(this.request.categories);
                } else {
                    ShopCategoryItem emptyCategory = new ShopCategoryItem();
                    // The placeholder's name says the shop has no categories, so on a live context
                    // the view always gets at least one item.
                    emptyCategory.name = "此店铺无分类";
                    this.logic.categoryItems.add(emptyCategory);
                }
            } else {
                ShopCategoryItem emptyCategory = new ShopCategoryItem();
                emptyCategory.name = "此店铺无分类";
                this.logic.categoryItems.add(emptyCategory);
            }
            // This second proxy check is keyed to DDShopMainLogic, so a redirect there skips only
            // showCategories while the list update above still happens.
            if (!PatchProxy.proxy(new Object[0], this.logic, DDShopMainLogic.changeQuickRedirect, false, 23060, new Class[0], Void.TYPE).isSupported && this.logic.view != null) {
                this.logic.view.showCategories(this.logic.categoryItems);
            }
        }
    }
}
