/*
 * Receives the drawable that the image loader fetched for the shop code response's logo URL. It
 * converts the drawable to a Bitmap and stores it in the owning logic's bannerBitmap, which
 * share() later uses to compose the share image.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BackgroundImageListener extends LoadListenerAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ShopBannerCallback owner;

  BackgroundImageListener(ShopBannerCallback owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onLoadCompleted(Drawable drawable) {
    if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 23130, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
      this.owner.logic.bannerBitmap = StringUtils.drawableToBitmap(drawable);
    }
  }
}
