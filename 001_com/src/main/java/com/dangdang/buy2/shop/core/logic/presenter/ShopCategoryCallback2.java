/*
 * Fills the logic's category list and shop info from the shop main response, then rebinds the
 * header. Nothing happens while isActive() is false or the response check fails.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.request.ShopMainRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCategoryCallback2 implements RequestCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ShopDetailLogic logic;
  final ShopMainRequest request;

  ShopCategoryCallback2(ShopDetailLogic logic, ShopMainRequest request) {
    this.logic = logic;
    this.request = request;
  }

  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23131, new Class[0], Void.TYPE).isSupported) {
      if (this.logic.isActive() && this.request.checkResponse()) {
        // The list is cleared first so that a repeated response replaces the categories instead of
        // adding to them.
        this.logic.categories.clear();
        ShopCategoryItem emptyCategory;
        if (!this.request.categories.isEmpty()) {
          this.logic.categories.addAll(this.request.categories);
        } else {
          // An empty response yields one placeholder category saying the shop has no categories,
          // so the list is never left empty after a successful reply.
          emptyCategory = new ShopCategoryItem();
          emptyCategory.name = "此店铺无分类";
          this.logic.categories.add(emptyCategory);
        }

        this.logic.mainInfo = this.request.shopMainInfo;
        this.logic.updateShopHeader();
      }

    }
  }
}
