/*
 * Applies a further product batch for a tab that is already showing. appendProductItems adds the
 * batch to the tab's cached list and rebuilds all of that tab's rows after index.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.dangdang.buy2.shop.request.ShopProductListRequest2;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductTabRefreshCallback implements RequestCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ProductTabItem item;
  final ShopDetailLogic logic;
  final String pageKey;
  final int index;
  final ShopProductListRequest2 response;

  ProductTabRefreshCallback(ShopDetailLogic logic, ShopProductListRequest2 response, int index, String pageKey, ProductTabItem item) {
    this.logic = logic;
    this.response = response;
    this.index = index;
    this.pageKey = pageKey;
    this.item = item;
  }

  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23135, new Class[0], Void.TYPE).isSupported) {
      // A failed response changes nothing, but the page cursor was already advanced when the
      // request went out, so the next refresh asks for the following batch.
      if (this.logic.isActive() && this.response.checkResponse()) {
        this.logic.appendProductItems(this.index, this.pageKey, this.response.products, this.item);
      }

    }
  }
}
