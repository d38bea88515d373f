/*
 * Turns the mixed shop response into the page's floor list. On success the floor builder rebuilds
 * all floors, the visible count and the view are refreshed, and the default tabs are applied. On
 * failure the view is told there are no floors.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.core.view.shop.ShopBaseView;
import com.dangdang.buy2.shop.request.MixShopRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListCallback implements RequestCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ShopDetailLogic logic;
  final MixShopRequest response;

  ProductListCallback(ShopDetailLogic logic, MixShopRequest response) {
    this.logic = logic;
    this.response = response;
  }

  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23132, new Class[0], Void.TYPE).isSupported) {
      // Nothing is applied while isActive() is false, not even the failure update.
      if (this.logic.isActive()) {
        if (this.response.checkResponse()) {
          this.logic.floors = this.logic.floorBuilder.buildFloors(this.response.shopData);
          // visibleCount tracks the full size of the newly built floor list.
          this.logic.visibleCount = this.logic.floors.size();
          this.logic.refreshFloors();
          this.logic.tabHelper.setCategoryDefaultTab(this.response.categoryDefaultTab);
          this.logic.tabHelper.setDefaultTab(this.response.defaultTab);
        } else if (this.logic.view != null) {
          ((ShopBaseView)this.logic.view).updateFloors(null);
        }

      }
    }
  }
}
