/*
 * Once the shop code request succeeds, starts two image loads through the shared ImageLoader. The
 * qrCode URL feeds LogoImageListener and the logo URL feeds BackgroundImageListener, and these
 * store the resulting bitmaps on the logic for sharing.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import com.dangdang.buy2.shop.request.ShopCodeRequest;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopBannerCallback implements RequestCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ShopDetailLogic logic;
  final ShopCodeRequest request;

  ShopBannerCallback(ShopDetailLogic logic, ShopCodeRequest request) {
    this.logic = logic;
    this.request = request;
  }

  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23128, new Class[0], Void.TYPE).isSupported) {
      // No isActive() check is made here; the listeners only write bitmap fields on the logic.
      if (this.request.checkResponse()) {
        ImageLoader.getInstance().loadCallbackOnly(this.logic.context, this.request.qrCode, new LogoImageListener(this));
        ImageLoader.getInstance().loadCallbackOnly(this.logic.context, this.request.logo, new BackgroundImageListener(this));
      }

    }
  }
}
