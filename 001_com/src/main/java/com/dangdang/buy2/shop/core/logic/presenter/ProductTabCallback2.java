/*
 * Applies the product batch fetched when a product tab is selected. The rows of the previously
 * shown tab (pageKey) are removed and the new products are inserted after the tab row at page. The
 * list is then cached under the selected tab's key, so selecting that tab again skips the request.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.dangdang.buy2.shop.request.ShopProductListRequest2;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class ProductTabCallback2 implements RequestCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ProductTabItem item;
  final ShopDetailLogic logic;
  final String pageKey;
  /**
   * Position of the tab row in the floor list; the new rows go right after it.
   */
  final int page;
  final String itemKey;
  final ShopProductListRequest2 response;

  ProductTabCallback2(ShopDetailLogic logic, ShopProductListRequest2 response, int page, String pageKey, ProductTabItem item, String itemKey) {
    this.logic = logic;
    this.response = response;
    this.page = page;
    this.pageKey = pageKey;
    this.item = item;
    this.itemKey = itemKey;
  }

  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23134, new Class[0], Void.TYPE).isSupported) {
      if (this.logic.isActive()) {
        if (this.response.checkResponse()) {
          this.logic.insertProductItems(this.page, this.pageKey, this.response.products, this.item);
          this.logic.productItemsByKey.put(this.itemKey, this.response.products);
        } else {
          // A failed response still clears the old rows and caches an empty list, so later
          // selections of this tab reuse that list without requesting again.
          ArrayList emptyItems = new ArrayList();
          this.logic.insertProductItems(this.page, this.pageKey, emptyItems, this.item);
          this.logic.productItemsByKey.put(this.itemKey, emptyItems);
        }

      }
    }
  }
}
