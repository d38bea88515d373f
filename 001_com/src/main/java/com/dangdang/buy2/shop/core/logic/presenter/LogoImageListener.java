/*
 * Receives the drawable loaded from the shop code response's qrCode URL and stores it, converted
 * to a Bitmap, in the owning logic's logoBitmap. share() composes its custom image only once both
 * this field and bannerBitmap are set.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogoImageListener extends LoadListenerAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ShopBannerCallback owner;

  LogoImageListener(ShopBannerCallback owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onLoadCompleted(Drawable drawable) {
    if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 23129, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
      this.owner.logic.logoBitmap = StringUtils.drawableToBitmap(drawable);
    }
  }
}
