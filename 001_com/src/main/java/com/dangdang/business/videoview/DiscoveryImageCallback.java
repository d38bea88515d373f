/*
 * Takes the result of an image load and shows the drawable in the owning view's coverImage,
 * cropped to fill it; a failed load leaves the image as it was.
 */
package com.dangdang.business.videoview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片加载完成后显示到图片控件
 * 
 */
public final class DiscoveryImageCallback implements com.dangdang.image.ImageLoadListener {
  public static ChangeQuickRedirect patchRedirect;
  final DiscoveryInteractiveView view;

  DiscoveryImageCallback(DiscoveryInteractiveView discoveryInteractiveView) {
    this.view = discoveryInteractiveView;
  }

  @Override
  public final void onLoadCompleted(Drawable drawable) {
    if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 2620, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
      return;
    }
    // CENTER_CROP scales the drawable to cover the whole control and cuts off whichever sides
    // overflow.
    this.view.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    this.view.coverImage.setImageDrawable(drawable);
  }

  @Override
  public final void onLoadFailed() {
  }
}
